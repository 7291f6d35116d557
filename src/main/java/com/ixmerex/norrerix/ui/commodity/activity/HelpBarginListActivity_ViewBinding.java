/*
 * Fills the header and list fields of a HelpBarginListActivity from a root view. It also routes
 * clicks on the back arrow, the title and the right-hand title to the activity's OnClick method.
 * unbind nulls every field, removes the three click listeners and may run only once.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class HelpBarginListActivity_ViewBinding implements Unbinder {
  private HelpBarginListActivity target;

  /**
   * Holds the back arrow so unbind can clear its listener.
   */
  private View view7f0904d6;

  /**
   * Holds the title view so unbind can clear its listener.
   */
  private View view7f0904ce;

  /**
   * Holds the right-hand title so unbind can clear its listener.
   */
  private View view7f0904f0;

  @UiThread
  public HelpBarginListActivity_ViewBinding(HelpBarginListActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpBarginListActivity_ViewBinding(final HelpBarginListActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBack = Utils.findRequiredViewAsType(source, R.id.rl_title_back, "field 'rlTitleBack'", RelativeLayout.class);
    // A view that is both a field and a click source is found once, then cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'OnClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view7f0904d6 = view;
    // The debouncing listener ignores a click arriving before the previous one is re-enabled, so
    // rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'OnClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f0904ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'OnClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two views have no click binding, so a typed lookup suffices and no reference is kept.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpBarginListActivity target = this.target;
    // A null target shows unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call trips the guard above.
    this.target = null;

    target.rlTitleBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.swipeRefreshLayout = null;
    target.rvContent = null;

    // Detaching each listener drops its reference to the activity along with the stored view.
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
  }
}
