/*
 * Holds the nine views of one product row in a list: two images and seven text views for
 * description, price, price type, coupon, buy button, store name and sales. The holder extends the
 * adapter library's BaseViewHolder, and ButterKnife.bind fills all nine fields in the constructor.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;

public class MainFragmentHolder extends BaseViewHolder {
    /**
     * This field hides the base class's itemView; after the constructor both refer to the same
     * root view.
     */
    public View itemView;

    @BindView(R.id.home_list_iv)
    public ImageView ivCommodity;
    @BindView(R.id.home_list_taobao)
    public ImageView ivTaobao;
    @BindView(R.id.home_list_description)
    public TextView tvDescription;
    @BindView(R.id.home_list_price)
    public TextView tvPrice;
    @BindView(R.id.home_list_price_type)
    public TextView tvPriceType;
    @BindView(R.id.home_list_coupon)
    public TextView tvCoupon;
    @BindView(R.id.home_list_buy_now)
    public TextView tvBuy;
    @BindView(R.id.home_list_store_name)
    public TextView tvStoreName;
    @BindView(R.id.home_list_sales)
    public TextView tvSales;

    public MainFragmentHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
