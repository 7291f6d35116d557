/*
 * ButterKnife binding for CommodityDetailFragment. The constructor looks up the WebView by id in
 * the given root view and stores it in the fragment. unbind clears that reference and the target,
 * so a second call throws.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class CommodityDetailFragment_ViewBinding implements Unbinder {
  private CommodityDetailFragment target;

  @UiThread
  public CommodityDetailFragment_ViewBinding(CommodityDetailFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if the view found is not a WebView.
    target.wvCommodityDetail = Utils.findRequiredViewAsType(source, R.id.wv_commodity_detail, "field 'wvCommodityDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCommodityDetail = null;
  }
}
