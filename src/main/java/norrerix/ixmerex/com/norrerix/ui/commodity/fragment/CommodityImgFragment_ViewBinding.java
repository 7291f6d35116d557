/*
 * ButterKnife binding for CommodityImgFragment. The constructor finds the progress bar and the
 * image view by id in the root view and assigns them to the fragment's fields. unbind nulls both
 * fields, so the fragment keeps no view references.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class CommodityImgFragment_ViewBinding implements Unbinder {
  private CommodityImgFragment target;

  @UiThread
  public CommodityImgFragment_ViewBinding(CommodityImgFragment target, View source) {
    this.target = target;

    target.pbImgLoading = Utils.findRequiredViewAsType(source, R.id.pb_img_loading, "field 'pbImgLoading'", ProgressBar.class);
    target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityImgFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbImgLoading = null;
    target.ivCommodityImg = null;
  }
}
