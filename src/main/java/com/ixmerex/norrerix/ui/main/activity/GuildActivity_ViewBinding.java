/*
 * Connects GuildActivity's views to its fields and routes taps on the enter view to clickEvent,
 * then undoes all of it in unbind.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class GuildActivity_ViewBinding implements Unbinder {
  private GuildActivity target;

  private View view2131230886;

  @UiThread
  public GuildActivity_ViewBinding(GuildActivity target) {
    // Without an explicit root, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildActivity_ViewBinding(final GuildActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guild_pager, "field 'viewPager'", ViewPager.class);
    target.llViewPagerSelector = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_selector, "field 'llViewPagerSelector'", LinearLayout.class);
    // The enter view is fetched once and serves as both the field and the debounced click target.
    // It is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.guild_enter, "field 'enter' and method 'clickEvent'");
    target.enter = Utils.castView(view, R.id.guild_enter, "field 'enter'", TextView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling fields twice. The
    // fields and click listener are then released so the activity's views are not held.
    GuildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llViewPagerSelector = null;
    target.enter = null;

    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
