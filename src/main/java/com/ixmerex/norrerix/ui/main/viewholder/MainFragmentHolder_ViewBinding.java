/*
 * Binding for MainFragmentHolder that ButterKnife uses. The constructor looks up nine required
 * views in the source layout by id and stores each, type-checked, in the holder's public field of
 * the same name. unbind nulls all nine fields and its own target, so the holder no longer reaches
 * those views, and a repeated call is refused.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class MainFragmentHolder_ViewBinding implements Unbinder {
  private MainFragmentHolder target;

  @UiThread
  public MainFragmentHolder_ViewBinding(MainFragmentHolder target, View source) {
    this.target = target;

    // Every lookup below is required. A missing id or a view of the wrong class throws while the
    // row is built, and the message names the field from the quoted string.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.home_list_iv, "field 'ivCommodity'", ImageView.class);
    target.ivTaobao = Utils.findRequiredViewAsType(source, R.id.home_list_taobao, "field 'ivTaobao'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.home_list_description, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_list_price, "field 'tvPrice'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.home_list_price_type, "field 'tvPriceType'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.home_list_coupon, "field 'tvCoupon'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.home_list_buy_now, "field 'tvBuy'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.home_list_store_name, "field 'tvStoreName'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.home_list_sales, "field 'tvSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentHolder target = this.target;
    // target becomes null after the first unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are cleared only after the target reference is dropped, using the local
    // copy taken above.
    target.ivCommodity = null;
    target.ivTaobao = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvPriceType = null;
    target.tvCoupon = null;
    target.tvBuy = null;
    target.tvStoreName = null;
    target.tvSales = null;
  }
}
