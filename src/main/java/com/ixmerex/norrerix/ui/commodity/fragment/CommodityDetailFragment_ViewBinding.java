/*
 * Finds the WebView with id wv_commodity_detail in the source view and stores it in the detail
 * fragment's wvCommodityDetail field, then clears that field on unbind. Unbind drops its fragment
 * reference first, so a second call throws IllegalStateException instead of running again.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityDetailFragment_ViewBinding implements Unbinder {
  private CommodityDetailFragment target;

  @UiThread
  public CommodityDetailFragment_ViewBinding(CommodityDetailFragment target, View source) {
    this.target = target;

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
