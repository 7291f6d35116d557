/*
 * Wires the cart fragment to its layout: each bound field is looked up by id and stored on the
 * fragment, and four views also get a click listener that forwards to the fragment's onClick.
 * Views that carry a listener are also kept in fields of this class, so unbind can detach the
 * listeners after nulling the fragment's fields. Unbind may run once; a second call throws
 * IllegalStateException because the target is cleared first.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * The four views with click listeners are held here only so unbind can remove those listeners;
   * tv_delete has no field on the fragment, so this is its only reference.
   */
  private View rlSettlementActionView;

  private View ivAllSelectView;

  private View ivDeleteAllSelectView;

  private View tvDeleteView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'recyclerView'", RecyclerView.class);
    target.rlSumContent = Utils.findRequiredViewAsType(source, R.id.rl_sum_content, "field 'rlSumContent'", RelativeLayout.class);
    // One lookup serves both the field and the click listener; castView then checks the type, and
    // the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.rl_settlement_action, "field 'rlSettlementAction' and method 'onClick'");
    target.rlSettlementAction = Utils.castView(view, R.id.rl_settlement_action, "field 'rlSettlementAction'", RelativeLayout.class);
    rlSettlementActionView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled on the main thread, then calls the fragment's shared onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDeleteAction = Utils.findRequiredViewAsType(source, R.id.rl_delete_action, "field 'rlDeleteAction'", RelativeLayout.class);
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottomContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onClick'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_all_select, "field 'ivDeleteAllSelect' and method 'onClick'");
    target.ivDeleteAllSelect = Utils.castView(view, R.id.iv_delete_all_select, "field 'ivDeleteAllSelect'", ImageView.class);
    ivDeleteAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvSumIntegral = Utils.findRequiredViewAsType(source, R.id.tv_sum_integral, "field 'tvSumIntegral'", TextView.class);
    target.tvSettlementCount = Utils.findRequiredViewAsType(source, R.id.tv_settlement_count, "field 'tvSettlementCount'", TextView.class);
    target.rvQuan = Utils.findRequiredViewAsType(source, R.id.rv_quan, "field 'rvQuan'", RecyclerView.class);
    // tv_delete is looked up only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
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
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlSumContent = null;
    target.rlSettlementAction = null;
    target.rlDeleteAction = null;
    target.llBottomContent = null;
    target.ivAllSelect = null;
    target.ivDeleteAllSelect = null;
    target.tvSum = null;
    target.tvSumIntegral = null;
    target.tvSettlementCount = null;
    target.rvQuan = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // still holding the fragment after unbind.
    rlSettlementActionView.setOnClickListener(null);
    rlSettlementActionView = null;
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    ivDeleteAllSelectView.setOnClickListener(null);
    ivDeleteAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
