/*
 * Fills a PayWayHolder's iv, checkBox and tv fields from the order_pay_iv, order_pay_cb and
 * order_pay_tv views of a source view, each lookup throwing if the view is missing or of the wrong
 * type, and clears all three again on unbind.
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

public class PayWayHolder_ViewBinding implements Unbinder {
  private PayWayHolder target;

  @UiThread
  public PayWayHolder_ViewBinding(PayWayHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.order_pay_iv, "field 'iv'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.order_pay_cb, "field 'checkBox'", CheckBox.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.order_pay_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayHolder target = this.target;
    // unbind works once; after target is nulled, a repeat call throws rather than touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.checkBox = null;
    target.tv = null;
  }
}
