/*
 * Row holder for one spec group: it binds the group's name label and a nested RecyclerView that
 * holds that group's options.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class CommodityViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.spec_name)
    public TextView tvSpec;
    @BindView(R.id.spec_list_rv)
    public RecyclerView recyclerView;

    public CommodityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
