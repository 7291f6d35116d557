/*
 * Connects SearchContentFragment's coupon and all radio buttons to views in the source view and
 * releases them on unbind.
 */
package norrerix.ixmerex.com.norrerix.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  @UiThread
  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    // Both buttons are required; a missing id or a view that is not a RadioButton throws during
    // binding.
    target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.search_coupon_rb, "field 'rbCoupon'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.search_all_rb, "field 'rbAll'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCoupon = null;
    target.rbAll = null;
  }
}
