/*
 * Points MainCommodityFragment's progressBar and lRecyclerView fields at the views with ids
 * pb_progress and rv_main_content, and nulls both on unbind. Both lookups require the view to be
 * present and of the declared type. A second unbind call throws IllegalStateException, because the
 * target is cleared by the first one.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class MainCommodityFragment_ViewBinding implements Unbinder {
  private MainCommodityFragment target;

  @UiThread
  public MainCommodityFragment_ViewBinding(MainCommodityFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'lRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lRecyclerView = null;
  }
}
