/*
 * Fills the view fields of a CouponDetailActivity from a root view and routes clicks on the pay
 * view to its clickEvent method. unbind reverses this by nulling those fields and removing the
 * click listener. The constructor must run first, and unbind may run only once, because a second
 * call throws.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  /**
   * Holds the pay view so that unbind can remove its click listener and drop the reference.
   */
  private View view810;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Searches the whole window via the decor view, so this only succeeds after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, so a layout
    // change surfaces here and not later as a null field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.buyMoenys = Utils.findRequiredViewAsType(source, R.id.buy_moneys_fuck, "field 'buyMoenys'", TextView.class);
    target.moneys = Utils.findRequiredViewAsType(source, R.id.moneys, "field 'moneys'", TextView.class);
    target.jifun = Utils.findRequiredViewAsType(source, R.id.jifun, "field 'jifun'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.buy_moneys = Utils.findRequiredViewAsType(source, R.id.buy_moneys, "field 'buy_moneys'", TextView.class);
    target.buy_jifun = Utils.findRequiredViewAsType(source, R.id.buy_jifun, "field 'buy_jifun'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    // The string names the method, so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.pay, "method 'clickEvent'");
    view810 = view;
    // The debouncing listener swallows a second click that arrives before the first one's
    // re-enable runs, so a double tap calls clickEvent once.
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
    CouponDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.iv = null;
    target.buyMoenys = null;
    target.moneys = null;
    target.jifun = null;
    target.content = null;
    target.buy_moneys = null;
    target.buy_jifun = null;
    target.tvTime = null;

    // Removing the listener breaks the view's link to the anonymous listener, which in turn
    // references the activity.
    view810.setOnClickListener(null);
    view810 = null;
  }
}
