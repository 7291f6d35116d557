/*
 * Binds WheelActivity's views by id. It fills the wheel, start button, rank flipper and tips
 * fields, and routes taps on the start, back, my-prize and games views to the activity's onClick.
 * unbind clears these fields and listeners and may run only once.
 */
package com.ixmerex.norrerix.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.view.widget.ViewFlipperLayout;
import com.ixmerex.norrerix.view.widget.wheel.LuckPanLayout;

public class WheelActivity_ViewBinding implements Unbinder {
  private WheelActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view2131230933;

  private View view2131230946;

  private View view2131230885;

  private View view2131231220;

  @UiThread
  public WheelActivity_ViewBinding(WheelActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelActivity_ViewBinding(final WheelActivity target, View source) {
    this.target = target;

    View view;
    target.luckPanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckPanLayout'", LuckPanLayout.class);
    // The start view is both a field and a click source, so it is found once, cast to ImageView
    // for ivStart, and then given the click listener.
    view = Utils.findRequiredView(source, R.id.go, "field 'ivStart' and method 'onClick'");
    target.ivStart = Utils.castView(view, R.id.go, "field 'ivStart'", ImageView.class);
    view2131230885 = view;
    // Each debouncing listener drops rapid repeat taps, so a fast double tap on go asks for only
    // one draw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vfRank = Utils.findRequiredViewAsType(source, R.id.vf_winning_rank, "field 'vfRank'", ViewFlipperLayout.class);
    target.tvWheelTips = Utils.findRequiredViewAsType(source, R.id.tv_wheel_chance_tips, "field 'tvWheelTips'", TextView.class);
    // The back, my-prize and games views are not kept as fields; they only forward taps to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_prize, "method 'onClick'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_games, "method 'onClick'");
    view2131230933 = view;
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
    WheelActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckPanLayout = null;
    target.ivStart = null;
    target.vfRank = null;
    target.tvWheelTips = null;

    // Removing each listener stops taps on a view that is still alive from reaching the unbound
    // activity.
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
  }
}
