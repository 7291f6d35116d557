/*
 * Holder for an image-only commodity row that keeps the row view and the commodity_iv image, which
 * ButterKnife sets.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class ImageCommodityHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.commodity_iv)
    public ImageView imageView;
    public View view;

    public ImageCommodityHolder(View itemView) {
        super(itemView);
        // The same view as the inherited itemView, kept in its own public field.
        view = itemView;
        ButterKnife.bind(this, itemView);
    }
}
