/*
 * Binding for MainFragmentItem6Holder that ButterKnife uses. The constructor finds the pager and
 * the tab strip in the source layout and checks that each has its expected class before storing it
 * in the holder. unbind clears both fields and can succeed only once.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.view.widget.PagerSlidingTabStrip;

public class MainFragmentItem6Holder_ViewBinding implements Unbinder {
  private MainFragmentItem6Holder target;

  @UiThread
  public MainFragmentItem6Holder_ViewBinding(MainFragmentItem6Holder target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpContent'", ViewPager.class);
    // The tab strip is checked against its own widget class, so a layout that uses another view
    // under this id throws here.
    target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.ps_main_bar, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentItem6Holder target = this.target;
    // A repeated unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.pagerSlidingTabStrip = null;
  }
}
