/*
 * Binds the order screen's views into OrderActivity's fields and sends clicks on the two address
 * rows and the order button to the activity's single onClick, which tells them apart by view id.
 * The constructor must run after the layout is set, because each lookup throws when its id is
 * absent. unbind undoes every field assignment and detaches the three listeners whose views it
 * kept.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the order-now button has no
   * field on the activity.
   */
  private View rlInputAddressView;
  private View rlAddressView;
  private View orderNowView;
  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;
    View view;
    // Throws an IllegalStateException if the id is not in the layout; the description string is
    // used only in that message.
    view = Utils.findRequiredView(source, R.id.order_input_address_rl, "field 'rlInputAddress' and method 'onClick'");
    target.rlInputAddress = Utils.castView(view, R.id.order_input_address_rl, "field 'rlInputAddress'", RelativeLayout.class);
    rlInputAddressView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_rl, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.order_address_rl, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'tvAddress'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvActualJifun = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_jifun, "field 'tvActualJifun'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // This view is bound only for its click, so no field on the target is assigned.
    view = Utils.findRequiredView(source, R.id.order_commodity_order_now, "method 'onClick'");
    orderNowView = view;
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
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlInputAddress = null;
    target.rlAddress = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.tvActualPay = null;
    target.tvActualJifun = null;
    target.rv = null;

    // Clearing the listeners releases the anonymous classes that capture the activity, so the
    // views stop referencing it.
    rlInputAddressView.setOnClickListener(null);
    rlInputAddressView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    orderNowView.setOnClickListener(null);
    orderNowView = null;
  }
}
