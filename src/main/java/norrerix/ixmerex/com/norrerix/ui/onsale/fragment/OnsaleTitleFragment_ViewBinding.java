/*
 * Connects the two views of OnsaleTitleFragment to its fields and clears them again on unbind.
 */
package norrerix.ixmerex.com.norrerix.ui.onsale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class OnsaleTitleFragment_ViewBinding implements Unbinder {
    private OnsaleTitleFragment target;

    @UiThread
    public OnsaleTitleFragment_ViewBinding(OnsaleTitleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or if the view has a
        // different type, and the quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.onsale_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.onsale_tab, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnsaleTitleFragment target = this.target;
        // A second unbind is rejected, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
