/*
 * Assigns the six views of SunflowerFragment's layout to its fields. Each lookup throws an error
 * naming the field if the id is missing or the view has another type. No listeners are set, so
 * unbind only nulls the fields, and a second unbind fails because the target is already cleared.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SunflowerFragment_ViewBinding implements Unbinder {
  private SunflowerFragment target;

  @UiThread
  public SunflowerFragment_ViewBinding(SunflowerFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.newsflash_pager, "field 'vpBanner'", ViewPager.class);
    target.LLBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'LLBanner'", LinearLayout.class);
    // line is a plain View, so it is found without a type check.
    target.line = Utils.findRequiredView(source, R.id.v_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SunflowerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ll = null;
    target.vpBanner = null;
    target.LLBanner = null;
    target.line = null;
  }
}
