/*
 * Holds the icon and name views of one price-type row for a RecyclerView. ButterKnife.bind fills
 * both in the constructor so an adapter can set them on each bind.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class HomePriceHolder extends RecyclerView.ViewHolder {
    public View itemView;

    @BindView(R.id.iv_item_price_type)
    public ImageView ivPriceImg;
    @BindView(R.id.tv_item_price_type_name)
    public TextView tvPriceName;

    public HomePriceHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
