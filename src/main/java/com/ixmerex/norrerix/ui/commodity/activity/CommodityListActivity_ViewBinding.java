/*
 * Binds CommodityListActivity's recycler and refresh views for ButterKnife: the constructor looks
 * both views up by id and stores them in the activity's fields, and unbind clears them again.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityListActivity_ViewBinding implements Unbinder {
    private CommodityListActivity target;

    @UiThread
    public CommodityListActivity_ViewBinding(CommodityListActivity target) {
        // The one-argument form searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityListActivity_ViewBinding(CommodityListActivity target, View source) {
        this.target = target;

        // A missing view or a wrong type throws, and the field name string is used in that error
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_list_rv, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
