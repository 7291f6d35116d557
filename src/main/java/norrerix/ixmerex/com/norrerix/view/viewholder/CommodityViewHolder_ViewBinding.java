/*
 * Looks up the nested RecyclerView and the spec name TextView of a CommodityViewHolder by id and
 * assigns them into its public fields. unbind nulls both fields. Neither view gets a listener
 * here, so unbind has only fields to clear.
 */
package norrerix.ixmerex.com.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class CommodityViewHolder_ViewBinding implements Unbinder {
  private CommodityViewHolder target;

  @UiThread
  public CommodityViewHolder_ViewBinding(CommodityViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spec_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws IllegalStateException, because the first call clears target.
    CommodityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSpec = null;
  }
}
