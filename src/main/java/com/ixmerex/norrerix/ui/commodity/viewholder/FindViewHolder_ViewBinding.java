/*
 * Binds the single commodity image of a FindViewHolder from home_list_iv and clears it on unbind.
 * Unbind may run only once, because the first call sets target to null.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class FindViewHolder_ViewBinding implements Unbinder {
  private FindViewHolder target;

  @UiThread
  public FindViewHolder_ViewBinding(FindViewHolder target, View source) {
    this.target = target;

    // Throws if home_list_iv is missing or is not an ImageView.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.home_list_iv, "field 'ivCommodity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodity = null;
  }
}
