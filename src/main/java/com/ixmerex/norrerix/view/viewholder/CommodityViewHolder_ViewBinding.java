/*
 * Binds a CommodityViewHolder's nested list and name label from the row view. Each lookup throws
 * if the id is missing or has the wrong type, and unbind nulls both fields.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityViewHolder_ViewBinding implements Unbinder {
    private CommodityViewHolder target;

    @UiThread
    public CommodityViewHolder_ViewBinding(CommodityViewHolder target,
            View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spec_list_rv, "field 'recyclerView'", RecyclerView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'tvSpec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityViewHolder target = this.target;
        // Guards against a second unbind. The target is cleared before the fields, so any later
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSpec = null;
    }
}
