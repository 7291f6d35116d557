/*
 * RecyclerView row holding a single CheckBox, bound by ButterKnife in the constructor so the field
 * is set before any adapter reads it.
 */
package norrerix.ixmerex.com.norrerix.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import norrerix.ixmerex.com.norrerix.R;

public class CommoditySpecViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_pop_commodity_cb)
    public CheckBox checkBox;

    public CommoditySpecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
