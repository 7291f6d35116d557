/*
 * Connects the commodity row holder's four fields to their views by id when a holder is built, and
 * clears them again on unbind.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class NativeOrderCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NativeOrderCommodityAdapter.ViewHolder target;

  @UiThread
  public NativeOrderCommodityAdapter$ViewHolder_ViewBinding(
      NativeOrderCommodityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or its view is not of
    // the requested type. A layout change therefore shows up as soon as a row is first inflated.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.native_order_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.native_order_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.native_order_price, "field 'tvPrice'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.native_order_iv, "field 'imageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NativeOrderCommodityAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.imageView = null;
  }
}
