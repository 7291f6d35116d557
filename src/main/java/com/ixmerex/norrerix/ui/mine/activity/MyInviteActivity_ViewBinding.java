/*
 * Connects MyInviteActivity's grid field and share button to its layout with ButterKnife, and
 * throws if either view is missing. The share button has no field of its own, so it is held here
 * only to forward debounced clicks to clickEvent and to detach that listener in unbind.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class MyInviteActivity_ViewBinding implements Unbinder {
    private MyInviteActivity target;

    private View shareView;

    @UiThread
    public MyInviteActivity_ViewBinding(MyInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.share, "method 'clickEvent'");
        shareView = view;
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
        MyInviteActivity target = this.target;
        // Calling unbind a second time throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
