/*
 * Binding for CommodityListHolder: the constructor finds the nine order_commodity views in the row
 * and stores them in the holder, and unbind clears them again. The lookup happens once per holder,
 * at construction, so later reads of the fields need no search of the view tree.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityListHolder_ViewBinding implements Unbinder {
  private CommodityListHolder target;

  @UiThread
  public CommodityListHolder_ViewBinding(CommodityListHolder target, View source) {
    // Kept so that unbind can find the holder whose fields it must clear.
    this.target = target;

    // Each call throws if the id is missing from source or the view has another class; the string
    // names the field for that error.
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.order_commodity_ll, "field 'llCommodity'", LinearLayout.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.order_commodity_iv, "field 'ivCommodity'", ImageView.class);
    target.rlCommodityDown = Utils.findRequiredViewAsType(source, R.id.order_commodity_down_rl, "field 'rlCommodityDown'", RelativeLayout.class);
    target.tvCommodityDescription = Utils.findRequiredViewAsType(source, R.id.order_commodity_description, "field 'tvCommodityDescription'", TextView.class);
    target.tvCommoditySpec = Utils.findRequiredViewAsType(source, R.id.order_commodity_spec, "field 'tvCommoditySpec'", TextView.class);
    target.ivCommodityDown = Utils.findRequiredViewAsType(source, R.id.order_commodity_down, "field 'ivCommodityDown'", ImageView.class);
    target.tvCommodityUnitPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_unit_price, "field 'tvCommodityUnitPrice'", TextView.class);
    target.tvCommodityCount = Utils.findRequiredViewAsType(source, R.id.order_commodity_count, "field 'tvCommodityCount'", TextView.class);
    target.tvCommodityJifun = Utils.findRequiredViewAsType(source, R.id.order_commodity_jifun, "field 'tvCommodityJifun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListHolder target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the views of the bound row.
    target.llCommodity = null;
    target.ivCommodity = null;
    target.rlCommodityDown = null;
    target.tvCommodityDescription = null;
    target.tvCommoditySpec = null;
    target.ivCommodityDown = null;
    target.tvCommodityUnitPrice = null;
    target.tvCommodityCount = null;
    target.tvCommodityJifun = null;
  }
}
