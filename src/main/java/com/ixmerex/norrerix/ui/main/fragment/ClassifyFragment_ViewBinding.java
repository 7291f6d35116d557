/*
 * Looks up ClassifyFragment's four bound views by id in the given root view and assigns them to
 * its fields; unbind clears them again. findRequiredViewAsType throws if a view is missing or has
 * the wrong type.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a lookup fails.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.swipeRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout2, "field 'swipeRefreshLayout2'", SwipeRefreshLayout.class);
    target.LLlist = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'LLlist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // Unbinding works only once: the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
    target.swipeRefreshLayout2 = null;
    target.LLlist = null;
  }
}
