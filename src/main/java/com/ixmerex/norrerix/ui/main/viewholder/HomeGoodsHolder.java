/*
 * Holds the views of one goods row for a RecyclerView: an image plus price, name and info text
 * views. ButterKnife.bind fills them once in the constructor, so an adapter can reuse them each
 * time the row is rebound to new data.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class HomeGoodsHolder extends RecyclerView.ViewHolder {
    public View itemView;

    @BindView(R.id.iv_item_goods_img)
    public ImageView ivGoodsImg;
    @BindView(R.id.tv_item_goods_price)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_item_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_item_goods_info)
    public TextView tvGoodsInfo;

    public HomeGoodsHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
