/*
 * Binds the RecyclerView with id area_rv into CityActivity.mRecyclerView and clears that field
 * again on unbind.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    @UiThread
    public CityActivity_ViewBinding(CityActivity target) {
        // With no explicit root, the activity window's decor view is searched, which covers the
        // whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityActivity_ViewBinding(CityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityActivity target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
