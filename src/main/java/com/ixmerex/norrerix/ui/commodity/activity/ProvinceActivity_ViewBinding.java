/*
 * Binds the area list RecyclerView into ProvinceActivity under the given root and clears it in
 * unbind, which throws if called twice. The lookup throws when the layout has no area_rv.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  private ProvinceActivity target;

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
