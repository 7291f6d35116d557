/*
 * Butter Knife binding for BarginActivity. The two-argument constructor finds each annotated view
 * by id inside source, casts it, stores it in the activity's field, and gives the title back icon,
 * the title text and the right-hand title text debounced listeners that call the activity's
 * OnClick. The one-argument constructor searches the activity's decor view, so it finds views only
 * after the content view has been set. unbind clears the fields and listeners and can run only
 * once, because a second call throws IllegalStateException.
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

public class BarginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared.
   */
  private BarginActivity target;

  /**
   * These three references are kept only so that unbind can remove the listeners set on these
   * views.
   */
  private View ivTitleBackView;
  private View tvTitleView;
  private View tvTitleRightView;

  @UiThread
  public BarginActivity_ViewBinding(BarginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarginActivity_ViewBinding(final BarginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is not in the layout or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.rlTitleBack = Utils.findRequiredViewAsType(source, R.id.rl_title_back, "field 'rlTitleBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'OnClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'OnClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'OnClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The list and swipe layout are only assigned to fields and get no click binding.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarginActivity target = this.target;
    // Stops a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rvContent = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners lets go of the anonymous classes that keep a reference to the final
    // target.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
