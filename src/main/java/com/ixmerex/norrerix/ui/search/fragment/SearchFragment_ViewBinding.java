/*
 * Binds the four views of SearchFragment from its inflated layout and routes clicks on the history
 * delete button to clickEvent; unbind reverses both, dropping the fields and the click listener.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can remove the listener it set, since the fragment holds no field for this
   * button.
   */
  private View deleteHistoryView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    target.rvHot = Utils.findRequiredViewAsType(source, R.id.search_hot_rv, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.search_hisotry_rv, "field 'rvHistory'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_history_layout, "field 'rlHistory'", RelativeLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.search_hot_tv, "field 'tvHot'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_coupon_history_delete, "method 'clickEvent'");
    deleteHistoryView = view;
    // The debouncing listener drops clicks that follow another too closely, so rapid taps open one
    // dialog instead of several.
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
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHot = null;
    target.rvHistory = null;
    target.rlHistory = null;
    target.tvHot = null;

    // Removing the listener releases the anonymous class that holds the fragment as target.
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
  }
}
