/*
 * Connects RandomBargainActivity's annotated fields and its onClick method to the views under a
 * given root. The constructor looks up each id, casts it and stores it on the target. It gives the
 * five clickable views a debouncing listener that forwards to target.onClick, and keeps those
 * views so their listeners can be removed later. unbind reverses all of this once, and throws if
 * it is called again.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.view.widget.BlankView;

public class RandomBargainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RandomBargainActivity target;

  /**
   * These are held only so unbind can detach their listeners. btn_go_buy and tv_rule have no
   * matching field on the activity.
   */
  private View btnBuyView;
  private View btnShareView;
  private View llCommodityView;
  private View btnGoBuyView;
  private View tvRuleView;

  @UiThread
  public RandomBargainActivity_ViewBinding(RandomBargainActivity target) {
    // This form searches the whole window's decor view, so the activity must already have set its
    // content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomBargainActivity_ViewBinding(final RandomBargainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_buy_num, "field 'tvGoodsBuyNum'", TextView.class);
    target.tvBargainTips = Utils.findRequiredViewAsType(source, R.id.tv_bargain_tips, "field 'tvBargainTips'", TextView.class);
    target.tvBargainProgress = Utils.findRequiredViewAsType(source, R.id.tv_bargain_progress, "field 'tvBargainProgress'", TextView.class);
    target.tvPeriodOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'tvPeriodOfValidity'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_bargain_progress, "field 'progressBar'", ProgressBar.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on buy does not
    // open two order screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.blankView = Utils.findRequiredViewAsType(source, R.id.bv_blank, "field 'blankView'", BlankView.class);
    view = Utils.findRequiredView(source, R.id.ll_commodity, "field 'llCommodity' and method 'onClick'");
    target.llCommodity = Utils.castView(view, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    llCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is only a click target, so it gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onClick'");
    btnGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    tvRuleView = view;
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
    RandomBargainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the exception above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvIntro = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsBuyNum = null;
    target.tvBargainTips = null;
    target.tvBargainProgress = null;
    target.tvPeriodOfValidity = null;
    target.progressBar = null;
    target.btnBuy = null;
    target.btnShare = null;
    target.recyclerView = null;
    target.llContent = null;
    target.blankView = null;
    target.llCommodity = null;

    // Removing the listeners drops the views' references to the activity held through target.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    llCommodityView.setOnClickListener(null);
    llCommodityView = null;
    btnGoBuyView.setOnClickListener(null);
    btnGoBuyView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
