/*
 * Binds CommodityListActivity's RecyclerView field from a view tree and clears it on unbind; the
 * one-argument constructor uses the window's decor view as the tree to search.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class CommodityListActivity_ViewBinding implements Unbinder {
  private CommodityListActivity target;

  @UiThread
  public CommodityListActivity_ViewBinding(CommodityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityListActivity_ViewBinding(CommodityListActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent from the tree or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_list_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
