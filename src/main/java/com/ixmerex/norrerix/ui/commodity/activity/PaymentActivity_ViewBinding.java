/*
 * Looks up the payment screen's views under the given root and stores them in PaymentActivity's
 * fields. Clicks on the commit button and on the title-bar back row go to clickEvent, which tells
 * them apart by id. Every lookup is required, so a layout missing any of these ids makes the
 * constructor throw. unbind clears the fields and both listeners and can run only once.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Kept so unbind can detach the listeners; the back row has no field on the activity.
   */
  private View viewCommit;
  private View viewBack;
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;
    View view;
    target.llPay = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'llPay'", LinearLayout.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.order_pay_rv, "field 'rvPay'", RecyclerView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.payment_order_rv, "field 'rvOrder'", RecyclerView.class);
    target.tvJifunBalance = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun_balance, "field 'tvJifunBalance'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun, "field 'tvJifun'", TextView.class);
    // Stored without a cast because the field is a plain View.
    target.dividerJifun = Utils.findRequiredView(source, R.id.payment_order_jifun_divider, "field 'dividerJifun'");
    target.tvNotEnoughJifun = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun_not_enough, "field 'tvNotEnoughJifun'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.payment_order_money, "field 'tvMoney'", TextView.class);
    // The same view becomes the tvCommit field and a click source; castView throws if the id
    // refers to something other than a TextView.
    view = Utils.findRequiredView(source, R.id.payment_commit, "field 'tvCommit' and method 'clickEvent'");
    target.tvCommit = Utils.castView(view, R.id.payment_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a fast
    // double tap sends one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'tvCouponTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'clickEvent'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // target is set to null first, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPay = null;
    target.rvPay = null;
    target.rvOrder = null;
    target.tvJifunBalance = null;
    target.tvJifun = null;
    target.dividerJifun = null;
    target.tvNotEnoughJifun = null;
    target.tvMoney = null;
    target.tvCommit = null;
    target.tvCouponTitle = null;

    // Detaching the listeners releases the activity, which the anonymous listeners capture.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
