/*
 * Row holder for one spec option: the constructor binds the row's checkbox so that an adapter can
 * set its text and state.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class CommoditySpecViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_pop_commodity_cb)
    public CheckBox checkBox;

    public CommoditySpecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
