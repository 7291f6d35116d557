/*
 * Butter Knife binding for BarginCommodityDetailActivity. It finds the WebView, title bar, title
 * text, back icon and the two bottom buttons inside source and writes them into the activity's
 * fields. The two buttons and the iv_back view get debounced listeners that call the activity's
 * onClick. The one-argument constructor searches the decor view, so the content view must already
 * be set. unbind clears those fields and listeners once, and a second call throws
 * IllegalStateException.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class BarginCommodityDetailActivity_ViewBinding implements Unbinder {
  private BarginCommodityDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View tvNowPriceBuyView;
  private View tvConnectBarginView;
  private View ivBackView;

  @UiThread
  public BarginCommodityDetailActivity_ViewBinding(BarginCommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarginCommodityDetailActivity_ViewBinding(final BarginCommodityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // title is stored as a plain View, so no type cast is checked for it.
    target.title = Utils.findRequiredView(source, R.id.view_title, "field 'title'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivBack is bound to iv_title_back, which is a different id from the iv_back view that gets a
    // click listener below.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_now_price_buy, "field 'tvNowPriceBuy' and method 'onClick'");
    target.tvNowPriceBuy = Utils.castView(view, R.id.tv_now_price_buy, "field 'tvNowPriceBuy'", TextView.class);
    tvNowPriceBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_bargin, "field 'tvConnetBargin' and method 'onClick'");
    target.tvConnetBargin = Utils.castView(view, R.id.tv_connect_bargin, "field 'tvConnetBargin'", TextView.class);
    tvConnectBarginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is used only for its click listener and is not stored in any activity field, but
    // the layout must still contain it or binding throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    BarginCommodityDetailActivity target = this.target;
    // Stops a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvNowPriceBuy = null;
    target.tvConnetBargin = null;

    // Removing the listeners lets go of the anonymous classes that keep a reference to target.
    tvNowPriceBuyView.setOnClickListener(null);
    tvNowPriceBuyView = null;
    tvConnectBarginView.setOnClickListener(null);
    tvConnectBarginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
