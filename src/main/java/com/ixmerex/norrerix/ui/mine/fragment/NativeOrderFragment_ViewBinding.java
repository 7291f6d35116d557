/*
 * Connects a NativeOrderFragment to its inflated view. The constructor finds the tab layout and
 * pager by id and stores them in the fragment, and unbind clears them again.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class NativeOrderFragment_ViewBinding implements Unbinder {
  private NativeOrderFragment target;

  @UiThread
  public NativeOrderFragment_ViewBinding(NativeOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given type, naming the quoted field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.native_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.native_order_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeOrderFragment target = this.target;
    // A second unbind fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // object lives on.
    target.viewPager = null;
  }
}
