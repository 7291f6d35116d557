/*
 * Binding for HomeGoodsHolder that ButterKnife uses. The constructor copies four required views
 * from the source layout into the holder's public fields, each checked for its expected type.
 * unbind clears them again and drops the reference to the holder.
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

public class HomeGoodsHolder_ViewBinding implements Unbinder {
  private HomeGoodsHolder target;

  @UiThread
  public HomeGoodsHolder_ViewBinding(HomeGoodsHolder target, View source) {
    this.target = target;

    // If any of these ids is missing from the layout, construction fails at once and names the
    // field it was filling.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_info, "field 'tvGoodsInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsHolder target = this.target;
    // Guards against clearing twice: after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.tvGoodsInfo = null;
  }
}
