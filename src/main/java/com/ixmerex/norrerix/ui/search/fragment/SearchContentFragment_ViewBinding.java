/*
 * Looks up the two radio buttons of SearchContentFragment in its inflated layout and nulls them on
 * unbind.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  @UiThread
  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if either id is missing or holds a view that is not
    // a RadioButton.
    target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.search_coupon_rb, "field 'rbCoupon'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.search_all_rb, "field 'rbAll'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.rbCoupon = null;
    target.rbAll = null;
  }
}
