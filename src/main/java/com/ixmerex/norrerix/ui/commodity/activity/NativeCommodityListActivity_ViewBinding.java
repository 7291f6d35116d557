/*
 * Finds NativeCommodityListActivity's RecyclerView and SwipeRefreshLayout by id and stores them in
 * its fields. unbind nulls them again and throws if it is called twice. No listeners are bound
 * here, so unbinding only clears fields.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class NativeCommodityListActivity_ViewBinding implements Unbinder {
  private NativeCommodityListActivity target;

  @UiThread
  public NativeCommodityListActivity_ViewBinding(NativeCommodityListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeCommodityListActivity_ViewBinding(NativeCommodityListActivity target,
      View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the layout lacks the id or the view has a
    // different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_list_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeCommodityListActivity target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
