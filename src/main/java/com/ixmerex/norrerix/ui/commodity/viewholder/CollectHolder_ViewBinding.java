/*
 * Fills a CollectHolder's nine view fields from a commodity row layout, which uses the home_list
 * ids plus a collect checkbox. Unbind sets the fields back to null, so the holder no longer refers
 * to the row's views. The binding keeps the holder only until unbind runs.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CollectHolder_ViewBinding implements Unbinder {
  private CollectHolder target;

  @UiThread
  public CollectHolder_ViewBinding(CollectHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type; a missing id or a wrong class
    // throws, and the message names the field.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.home_list_iv, "field 'ivCommodity'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.home_list_description, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_list_price, "field 'tvPrice'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.home_list_price_type, "field 'tvPriceType'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.home_list_coupon, "field 'tvCoupon'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.home_list_buy_now, "field 'tvBuy'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.home_list_store_name, "field 'tvStoreName'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.home_list_sales, "field 'tvSales'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectHolder target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views of the bound row.
    target.ivCommodity = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvPriceType = null;
    target.tvCoupon = null;
    target.tvBuy = null;
    target.tvStoreName = null;
    target.tvSales = null;
    target.cbCollect = null;
  }
}
