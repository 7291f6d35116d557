/*
 * Binds an AliH5Fragment's webView and bar to the ac_h5_wv and myProgressBar views of a source
 * view, throwing if either is missing or mistyped, and unbind releases both.
 */
package com.ixmerex.norrerix.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class AliH5Fragment_ViewBinding implements Unbinder {
  private AliH5Fragment target;

  @UiThread
  public AliH5Fragment_ViewBinding(AliH5Fragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.ac_h5_wv, "field 'webView'", WebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliH5Fragment target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    // With bar nulled here, the fragment's progress callback returns early instead of touching a
    // released view.
    target.bar = null;
  }
}
