/*
 * Looks up five TextViews inside a coupon item view by resource id and stores them in a
 * CouponViewHolder's fields. The constructor does the binding, and unbind clears those fields and
 * drops the holder reference, so a binding can be unbound only once.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CouponViewHolder_ViewBinding implements Unbinder {
    private CouponViewHolder target;

    @UiThread
    public CouponViewHolder_ViewBinding(CouponViewHolder target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not a
        // TextView, using the quoted field name in its error message.
        target.tvReduction = Utils.findRequiredViewAsType(source, R.id.coupon_reduction, "field 'tvReduction'", TextView.class);
        target.tvMoneyAvailable = Utils.findRequiredViewAsType(source, R.id.coupon_money_available, "field 'tvMoneyAvailable'", TextView.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.coupon_condition, "field 'tvCondition'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.coupon_expiry_date, "field 'tvDate'", TextView.class);
        // cb is looked up as a TextView, like the other four fields.
        target.cb = Utils.findRequiredViewAsType(source, R.id.coupon_cb, "field 'cb'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponViewHolder target = this.target;
        // A second unbind call finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReduction = null;
        target.tvMoneyAvailable = null;
        target.tvCondition = null;
        target.tvDate = null;
        target.cb = null;
    }
}
