/*
 * Connects SearchAllFragment's tab layout and pager fields to views found in the source view, and
 * clears them again on unbind.
 */
package norrerix.ixmerex.com.norrerix.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  @UiThread
  public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so both ids
    // must exist in the source view.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.search_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
