/*
 * Looks up the image fragment's progress bar and image view by id in the inflated layout, stores
 * them in its two fields, and nulls both on unbind. The target reference is cleared before the
 * fields, so unbind works once and a second call throws IllegalStateException.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityImgFragment_ViewBinding implements Unbinder {
  private CommodityImgFragment target;

  @UiThread
  public CommodityImgFragment_ViewBinding(CommodityImgFragment target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent or the view has another
    // type.
    target.pbImgLoading = Utils.findRequiredViewAsType(source, R.id.pb_img_loading, "field 'pbImgLoading'", ProgressBar.class);
    target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityImgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbImgLoading = null;
    target.ivCommodityImg = null;
  }
}
