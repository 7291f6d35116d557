/*
 * Butter Knife binding for MyMelonActivity that fills its five BindView fields from a view tree
 * and clears them in unbind. The header views are not included, because the activity looks them up
 * itself. A binder is used once: unbind nulls the target, and a second call throws.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class MyMelonActivity_ViewBinding implements Unbinder {
    private MyMelonActivity target;

    @UiThread
    public MyMelonActivity_ViewBinding(MyMelonActivity target) {
        // When no source view is given, the window's decor view is used, so the lookups search the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMelonActivity_ViewBinding(MyMelonActivity target, View source) {
        this.target = target;

        // findRequiredView* throws if the id is missing or has the wrong type, so the layout must
        // contain all five ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredView(source, R.id.view_title, "field 'title'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
        target.ivSingleBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivSingleBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMelonActivity target = this.target;
        // A second unbind fails at once instead of clearing a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.title = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.ivSingleBack = null;
    }
}
