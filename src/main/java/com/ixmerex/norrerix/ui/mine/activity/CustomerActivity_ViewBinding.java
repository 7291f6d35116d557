/*
 * Connects CustomerActivity's view fields and click handler to its layout using ButterKnife. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument one
 * finds each required view and stores it in the activity's fields, then wraps the button's click
 * in a debouncing listener that forwards to onClick. unbind reverses this and may run only once.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CustomerActivity_ViewBinding implements Unbinder {
    private CustomerActivity target;

    private View tvContractCustomerView;

    @UiThread
    public CustomerActivity_ViewBinding(CustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
        this.target = target;

        target.rlTitleBack = Utils.findRequiredViewAsType(source, R.id.rl_title_back, "field 'rlTitleBack'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_contract_customer, "field 'tvContractCustomer' and method 'onClick'");
        target.tvContractCustomer = Utils.castView(view, R.id.tv_contract_customer, "field 'tvContractCustomer'", TextView.class);
        // Kept so unbind can detach the listener after the activity's field has been nulled.
        tvContractCustomerView = view;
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
        CustomerActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleBack = null;
        target.tvContractCustomer = null;

        tvContractCustomerView.setOnClickListener(null);
        tvContractCustomerView = null;
    }
}
