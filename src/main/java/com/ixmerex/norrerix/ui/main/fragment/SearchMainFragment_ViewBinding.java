/*
 * Binds the views of SearchMainFragment's layout into its fields and wires two click handlers,
 * then undoes all of it in unbind. The constructor must run with the inflated root as source. Each
 * lookup throws an error naming the field if the id is absent or the view has another type. Both
 * the game image and the rl_up_bottom view send taps to the fragment's single onClick, which has
 * to tell them apart by the clicked view. unbind may be called only once, and after it the
 * fragment holds no view references.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.view.slidedetails.SlideDetailsLayout;

public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  /**
   * Kept so unbind can detach the listener from the game image.
   */
  private View view7f0800d4;

  /**
   * The rl_up_bottom view has no fragment field, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View view7f0801f6;

  @UiThread
  public SearchMainFragment_ViewBinding(final SearchMainFragment target, View source) {
    this.target = target;

    View view;
    target.slideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.sdl_commodity_content, "field 'slideDetailsLayout'", SlideDetailsLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", Button.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'ivAnimation'", ImageView.class);
    // Looked up as a plain View first because the same view serves both the ivGame field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_game, "field 'ivGame' and method 'onClick'");
    target.ivGame = Utils.castView(view, R.id.iv_game, "field 'ivGame'", ImageView.class);
    view7f0800d4 = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxlaout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ps_main_bar, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_up_bottom, "method 'onClick'");
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideDetailsLayout = null;
    target.etSearch = null;
    target.btSearch = null;
    target.ivAnimation = null;
    target.ivGame = null;
    target.flexboxLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
  }
}
