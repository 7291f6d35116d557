/*
 * Connects an ImageCommodityHolder to its layout: the constructor finds commodity_iv inside the
 * source view and stores it in imageView, throwing if the view is absent or not an ImageView, and
 * unbind sets that field back to null.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ImageCommodityHolder_ViewBinding implements Unbinder {
  private ImageCommodityHolder target;

  @UiThread
  public ImageCommodityHolder_ViewBinding(ImageCommodityHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.commodity_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCommodityHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
