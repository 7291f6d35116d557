/*
 * Wires an OldOrderActivity to its layout. The constructor looks up each required view by resource
 * id, casts it to the field's type and stores it in the matching target field. For six clickable
 * views it also attaches a debouncing listener that forwards to target.onClick, and keeps each of
 * those views in a view2131... field. unbind relies on those fields: it clears every target field,
 * detaches the six listeners and drops the target. A second unbind call throws.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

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

import com.ixmerex.norrerix.R;

public class OldOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private OldOrderActivity target;

  /**
   * Keeps the clickable view behind rlInputAddress so unbind can remove its click listener; each
   * view field below does the same for one other clickable view.
   */
  private View view2131231126;

  private View view2131231074;

  private View view2131230830;

  private View view2131231129;

  private View view2131231100;

  private View view2131231088;

  @UiThread
  public OldOrderActivity_ViewBinding(OldOrderActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldOrderActivity_ViewBinding(final OldOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method the view was meant for and appears only in that error message.
    view = Utils.findRequiredView(source, R.id.order_input_address_rl, "field 'rlInputAddress' and method 'onClick'");
    // castView throws if the view found is not a RelativeLayout, so a layout change to another
    // widget type fails here at bind time.
    target.rlInputAddress = Utils.castView(view, R.id.order_input_address_rl, "field 'rlInputAddress'", RelativeLayout.class);
    view2131231126 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick with the clicked view, so the activity
        // must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_rl, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.order_address_rl, "field 'rlAddress'", RelativeLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call; a missing id or a wrong type
    // throws at this point.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_list_rl, "field 'rlCommodityList' and method 'onClick'");
    target.rlCommodityList = Utils.castView(view, R.id.commodity_list_rl, "field 'rlCommodityList'", RelativeLayout.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commodity list is bound as a RecyclerView; its adapter and layout manager are left for
    // the activity to set.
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
    view = Utils.findRequiredView(source, R.id.order_invoice_rl, "field 'rlInvoice' and method 'onClick'");
    target.rlInvoice = Utils.castView(view, R.id.order_invoice_rl, "field 'rlInvoice'", RelativeLayout.class);
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.order_invoice, "field 'tvInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_coupon_rl, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.order_coupon_rl, "field 'rlCoupon'", RelativeLayout.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'tvCoupon'", TextView.class);
    // The remark field is bound as an EditText, so the layout must use an EditText or a subclass
    // at this id.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.order_commodity_remark, "field 'etRemark'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_price_rl, "field 'rlPrice'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_price, "field 'tvPrice'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.order_commodity_post_fee, "field 'tvPostFee'", TextView.class);
    target.tvFavourable = Utils.findRequiredViewAsType(source, R.id.order_commodity_favourable, "field 'tvFavourable'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.order_jifun, "field 'tvJifun'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvActualJifun = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_jifun, "field 'tvActualJifun'", TextView.class);
    // The place-order view is the last of the six clickable views and is typed as a TextView.
    view = Utils.findRequiredView(source, R.id.order_commodity_order_now, "field 'tvOrderNow' and method 'onClick'");
    target.tvOrderNow = Utils.castView(view, R.id.order_commodity_order_now, "field 'tvOrderNow'", TextView.class);
    view2131231088 = view;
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
    // The target is read into a local and the field cleared before any views are released, so the
    // null check below also blocks later calls.
    OldOrderActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop holding its views once bindings are
    // cleared.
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
    target.tvCommodityJifun = null;
    target.tvCommodityCount = null;
    target.rlInvoice = null;
    target.tvInvoice = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.etRemark = null;
    target.rlPrice = null;
    target.tvPrice = null;
    target.tvPostFee = null;
    target.tvFavourable = null;
    target.tvJifun = null;
    target.tvActualPay = null;
    target.tvActualJifun = null;
    target.tvOrderNow = null;

    // Listeners are removed through the kept view fields rather than the target, whose fields are
    // already null at this point.
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
  }
}
