/*
 * Connects SearchCouponFragment to its inflated layout through Butter Knife. The constructor looks
 * up each view, stores it in the fragment's fields and routes clicks on the confirm and
 * history-delete views to clickEvent. unbind nulls those fields and detaches both listeners. It
 * works once only; a second call throws IllegalStateException.
 */
package com.ixmerex.norrerix.ui.searchcoupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchCouponFragment_ViewBinding implements Unbinder {
  private SearchCouponFragment target;

  private View viewConfirm;

  private View viewHistoryDelete;

  @UiThread
  public SearchCouponFragment_ViewBinding(final SearchCouponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // naming the quoted field in the message.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_search_coupon_top, "field 'llTop'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.search_coupon_hot_rv, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_hisotry_rv, "field 'rvHistory'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_coupon_et, "field 'editText'", EditText.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_history_layout, "field 'rlHistory'", RelativeLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.search_coupon_hot_tv, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_coupon_confirm, "method 'clickEvent'");
    // The clicked views are kept so unbind can remove their listeners later.
    viewConfirm = view;
    // DebouncingOnClickListener drops a click arriving before the previous one has been handled,
    // so a quick double tap runs clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_coupon_history_delete, "method 'clickEvent'");
    viewHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.llTop = null;
    target.rvHot = null;
    target.rvHistory = null;
    target.editText = null;
    target.rlHistory = null;
    target.tvHot = null;

    // Removing the listeners drops their references to the fragment, so it is no longer held
    // through these views.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewHistoryDelete.setOnClickListener(null);
    viewHistoryDelete = null;
  }
}
