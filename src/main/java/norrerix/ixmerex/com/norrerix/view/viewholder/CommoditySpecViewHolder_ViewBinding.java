/*
 * Binds the CheckBox of a CommoditySpecViewHolder by id and clears it again on unbind. The lookup
 * throws if the layout has no such view or the view is not a CheckBox.
 */
package norrerix.ixmerex.com.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class CommoditySpecViewHolder_ViewBinding implements Unbinder {
  private CommoditySpecViewHolder target;

  @UiThread
  public CommoditySpecViewHolder_ViewBinding(CommoditySpecViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_pop_commodity_cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySpecViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
