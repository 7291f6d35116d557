/*
 * Binds a CommoditySpecViewHolder's checkbox from its row view and clears it again in unbind. The
 * lookup throws if the id is missing or is not a CheckBox.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommoditySpecViewHolder_ViewBinding implements Unbinder {
    private CommoditySpecViewHolder target;

    @UiThread
    public CommoditySpecViewHolder_ViewBinding(CommoditySpecViewHolder target,
            View source) {
        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_pop_commodity_cb, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommoditySpecViewHolder target = this.target;
        // unbind works only once. The target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
    }
}
