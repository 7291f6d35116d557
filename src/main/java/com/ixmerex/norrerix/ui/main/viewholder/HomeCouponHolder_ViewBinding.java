/*
 * ViewBinding class for HomeCouponHolder, as used by ButterKnife. The constructor finds each of
 * the four required views in the source layout and stores it in the holder's matching public
 * field. unbind later clears those fields and can succeed only once.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class HomeCouponHolder_ViewBinding implements Unbinder {
  private HomeCouponHolder target;

  @UiThread
  public HomeCouponHolder_ViewBinding(HomeCouponHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_item_index_img, "field 'ivIndexImg'", ImageView.class);
    target.ivCouponImg = Utils.findRequiredViewAsType(source, R.id.iv_item_coupon_img, "field 'ivCouponImg'", ImageView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_info, "field 'tvCouponInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexImg = null;
    target.ivCouponImg = null;
    target.tvCouponName = null;
    target.tvCouponInfo = null;
  }
}
