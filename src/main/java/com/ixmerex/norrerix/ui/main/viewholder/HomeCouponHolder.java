/*
 * Holds the views of one coupon row for a RecyclerView: two images and two text views.
 * ButterKnife.bind looks them up once in the constructor, so an adapter can fill them on each bind
 * without searching the layout again.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class HomeCouponHolder extends RecyclerView.ViewHolder {
    public View itemView;

    @BindView(R.id.iv_item_index_img)
    public ImageView ivIndexImg;
    @BindView(R.id.iv_item_coupon_img)
    public ImageView ivCouponImg;
    @BindView(R.id.tv_item_coupon_name)
    public TextView tvCouponName;
    @BindView(R.id.tv_item_coupon_info)
    public TextView tvCouponInfo;

    public HomeCouponHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
