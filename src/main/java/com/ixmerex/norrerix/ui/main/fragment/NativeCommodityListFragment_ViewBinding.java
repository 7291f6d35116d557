/*
 * Fills NativeCommodityListFragment's swipeRefreshLayout and recyclerView from the inflated view
 * by id, and unbind clears both fields. The target is nulled before the fields, so a second unbind
 * throws IllegalStateException rather than running twice.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class NativeCommodityListFragment_ViewBinding implements Unbinder {
  private NativeCommodityListFragment target;

  @UiThread
  public NativeCommodityListFragment_ViewBinding(NativeCommodityListFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails if the id is absent from the layout or the view has a
    // different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_list_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeCommodityListFragment target = this.target;
    // Catches a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
