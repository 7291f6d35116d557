/*
 * Connects SearchFragment's hot list, history list and history header fields to views in the
 * source view, and routes taps on the history delete button to clickEvent. unbind reverses both,
 * clearing the fields and the click listener.
 */
package norrerix.ixmerex.com.norrerix.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Keeps the delete button so unbind can detach its listener; that listener holds target, so
   * leaving it set would keep the fragment reachable from the view.
   */
  private View view2131624251;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    target.rvHot = Utils.findRequiredViewAsType(source, R.id.search_hot_rv, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.search_hisotry_rv, "field 'rvHistory'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_history_layout, "field 'rlHistory'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.search_coupon_history_delete, "method 'clickEvent'");
    view2131624251 = view;
    // DebouncingOnClickListener drops taps that arrive too soon after a handled one, so a quick
    // double tap does not open two confirmation dialogs.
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

    view2131624251.setOnClickListener(null);
    view2131624251 = null;
  }
}
