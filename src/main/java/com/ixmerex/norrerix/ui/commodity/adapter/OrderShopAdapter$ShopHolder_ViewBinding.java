/*
 * Connects the ShopHolder fields of OrderShopAdapter to their views in an item_order_shop row, and
 * later releases them. The constructor is reached through ButterKnife.bind in ShopHolder's
 * constructor and looks up each field's view by id under the given root; unbind clears them again.
 * The calls must come in that order, and unbind may run only once per binding.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class OrderShopAdapter$ShopHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private OrderShopAdapter.ShopHolder target;

  @UiThread
  public OrderShopAdapter$ShopHolder_ViewBinding(OrderShopAdapter.ShopHolder target, View source) {
    this.target = target;

    target.rlCommodityList = Utils.findRequiredViewAsType(source, R.id.commodity_list_rl, "field 'rlCommodityList'", RelativeLayout.class);
    target.rvCommodityList = Utils.findRequiredViewAsType(source, R.id.order_commodity_rv, "field 'rvCommodityList'", RecyclerView.class);
    target.tvCommodityPiece = Utils.findRequiredViewAsType(source, R.id.order_commodity_piece, "field 'tvCommodityPiece'", TextView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.order_commodity_ll, "field 'llCommodity'", LinearLayout.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.order_commodity_iv, "field 'ivCommodity'", ImageView.class);
    target.rlCommodityDown = Utils.findRequiredViewAsType(source, R.id.order_commodity_down_rl, "field 'rlCommodityDown'", RelativeLayout.class);
    target.tvCommodityDescription = Utils.findRequiredViewAsType(source, R.id.order_commodity_description, "field 'tvCommodityDescription'", TextView.class);
    target.tvCommoditySpec = Utils.findRequiredViewAsType(source, R.id.order_commodity_spec, "field 'tvCommoditySpec'", TextView.class);
    target.ivCommodityDown = Utils.findRequiredViewAsType(source, R.id.order_commodity_down, "field 'ivCommodityDown'", ImageView.class);
    target.tvCommodityUnitPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_unit_price, "field 'tvCommodityUnitPrice'", TextView.class);
    target.tvCommodityJifun = Utils.findRequiredViewAsType(source, R.id.order_commodity_jifun, "field 'tvCommodityJifun'", TextView.class);
    target.tvCommodityCount = Utils.findRequiredViewAsType(source, R.id.order_commodity_count, "field 'tvCommodityCount'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.order_commodity_remark, "field 'etRemark'", EditText.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon_rl, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_price, "field 'tvPrice'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.order_commodity_post_fee, "field 'tvPostFee'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.order_jifun, "field 'tvJifun'", TextView.class);
    target.tvBargain = Utils.findRequiredViewAsType(source, R.id.tv_bargain, "field 'tvBargain'", TextView.class);
    target.tvDiscountsName = Utils.findRequiredViewAsType(source, R.id.tv_discounts_name, "field 'tvDiscountsName'", TextView.class);
    target.rlBargain = Utils.findRequiredViewAsType(source, R.id.rl_bargain, "field 'rlBargain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a repeated call finds null and throws
    // IllegalStateException instead of clearing the fields a second time.
    OrderShopAdapter.ShopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 21 fields drops the holder's references to the row's views; after this, any use
    // of them in OrderShopAdapter throws NullPointerException.
    target.rlCommodityList = null;
    target.rvCommodityList = null;
    target.tvCommodityPiece = null;
    target.llCommodity = null;
    target.ivCommodity = null;
    target.rlCommodityDown = null;
    target.tvCommodityDescription = null;
    target.tvCommoditySpec = null;
    target.ivCommodityDown = null;
    target.tvCommodityUnitPrice = null;
    target.tvCommodityJifun = null;
    target.tvCommodityCount = null;
    target.etRemark = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.tvPrice = null;
    target.tvPostFee = null;
    target.tvJifun = null;
    target.tvBargain = null;
    target.tvDiscountsName = null;
    target.rlBargain = null;
  }
}
