/*
 * Connects OnsaleTitleFragment's viewPager and tabLayout fields to views in the given layout, and
 * clears them again on unbind.
 */
package com.ixmerex.norrerix.ui.onsale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class OnsaleTitleFragment_ViewBinding implements Unbinder {
  private OnsaleTitleFragment target;

  @UiThread
  public OnsaleTitleFragment_ViewBinding(OnsaleTitleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or has
    // another view type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.onsale_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.onsale_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnsaleTitleFragment target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
