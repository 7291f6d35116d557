/*
 * Connects OrderActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id, casts it to the field's type and assigns it to the activity. For the six
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onClick. Those six views are kept in fields so unbind can later detach their listeners, after it
 * has nulled every view field on the activity. unbind may succeed only once; a second call throws.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as already released.
   */
  private OrderActivity target;

  /**
   * These are held only so unbind can remove the click listeners once the activity's own fields
   * are nulled.
   */
  private View orderInputAddressView;
  private View orderAddressView;
  private View commodityListView;
  private View orderInvoiceView;
  private View orderCouponView;
  private View orderCommodityOrderNowView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so every id must be reachable in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view across its lookup, cast and listener setup.
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.order_input_address_rl, "field 'rlInputAddress' and method 'onClick'");
    target.rlInputAddress = Utils.castView(view, R.id.order_input_address_rl, "field 'rlInputAddress'", RelativeLayout.class);
    orderInputAddressView = view;
    // The debouncing listener drops a rapid repeat click. Every forwarded click reaches the one
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_rl, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.order_address_rl, "field 'rlAddress'", RelativeLayout.class);
    orderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_list_rl, "field 'rlCommodityList' and method 'onClick'");
    target.rlCommodityList = Utils.castView(view, R.id.commodity_list_rl, "field 'rlCommodityList'", RelativeLayout.class);
    commodityListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCommodityList = Utils.findRequiredViewAsType(source, R.id.order_commodity_rv, "field 'rvCommodityList'", RecyclerView.class);
    target.tvCommodityPiece = Utils.findRequiredViewAsType(source, R.id.order_commodity_piece, "field 'tvCommodityPiece'", TextView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.order_commodity_ll, "field 'llCommodity'", LinearLayout.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.order_commodity_iv, "field 'ivCommodity'", ImageView.class);
    target.rlCommodityDown = Utils.findRequiredViewAsType(source, R.id.order_commodity_down_rl, "field 'rlCommodityDown'", RelativeLayout.class);
    target.tvCommodityDescription = Utils.findRequiredViewAsType(source, R.id.order_commodity_description, "field 'tvCommodityDescription'", TextView.class);
    target.tvCommoditySpec = Utils.findRequiredViewAsType(source, R.id.order_commodity_spec, "field 'tvCommoditySpec'", TextView.class);
    target.ivCommodityDown = Utils.findRequiredViewAsType(source, R.id.order_commodity_down, "field 'ivCommodityDown'", ImageView.class);
    target.tvCommodityUnitPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_unit_price, "field 'tvCommodityUnitPrice'", TextView.class);
    target.tvCommodityCount = Utils.findRequiredViewAsType(source, R.id.order_commodity_count, "field 'tvCommodityCount'", TextView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.order_pay_rv, "field 'rvPay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_invoice_rl, "field 'rlInvoice' and method 'onClick'");
    target.rlInvoice = Utils.castView(view, R.id.order_invoice_rl, "field 'rlInvoice'", RelativeLayout.class);
    orderInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.order_invoice, "field 'tvInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_coupon_rl, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.order_coupon_rl, "field 'rlCoupon'", RelativeLayout.class);
    orderCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'tvCoupon'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.order_commodity_remark, "field 'etRemark'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_price, "field 'tvPrice'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.order_commodity_post_fee, "field 'tvPostFee'", TextView.class);
    target.tvFavourable = Utils.findRequiredViewAsType(source, R.id.order_commodity_favourable, "field 'tvFavourable'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_pay, "field 'tvActualPay'", TextView.class);
    // The order-now view gets the same forwarding listener as the rows, so its clicks also reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.order_commodity_order_now, "field 'tvOrderNow' and method 'onClick'");
    target.tvOrderNow = Utils.castView(view, R.id.order_commodity_order_now, "field 'tvOrderNow'", TextView.class);
    orderCommodityOrderNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call hits the check above.
    this.target = null;

    // Nulling each view field drops the activity's references to the layout's views once it is
    // unbound.
    target.rlInputAddress = null;
    target.rlAddress = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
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
    target.tvCommodityCount = null;
    target.rvPay = null;
    target.rlInvoice = null;
    target.tvInvoice = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.etRemark = null;
    target.tvPrice = null;
    target.tvPostFee = null;
    target.tvFavourable = null;
    target.tvActualPay = null;
    target.tvOrderNow = null;

    // Listeners are removed through the held views, which are the only remaining route to them
    // here. This stops a later click from calling onClick on an activity whose view fields are now
    // null.
    orderInputAddressView.setOnClickListener(null);
    orderInputAddressView = null;
    orderAddressView.setOnClickListener(null);
    orderAddressView = null;
    commodityListView.setOnClickListener(null);
    commodityListView = null;
    orderInvoiceView.setOnClickListener(null);
    orderInvoiceView = null;
    orderCouponView.setOnClickListener(null);
    orderCouponView = null;
    orderCommodityOrderNowView.setOnClickListener(null);
    orderCommodityOrderNowView = null;
  }
}
