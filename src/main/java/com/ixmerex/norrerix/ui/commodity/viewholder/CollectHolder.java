/*
 * A view holder for one favourites row. ButterKnife fills its public view fields from the row
 * layout in the constructor, so adapters can read and set them directly.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;

/**
 * One favourites row.
 */
public class CollectHolder extends BaseViewHolder {
    @BindView(R.id.home_list_iv)
    public ImageView ivCommodity;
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
    /**
     * The per-row check box for marking an entry. Holders are recycled, so an adapter has to set
     * its state on every bind.
     */
    @BindView(R.id.cb_collect)
    public CheckBox cbCollect;

    public CollectHolder(View view) {
        super(view);
        // Binding runs right after super, so the fields are set before any adapter code touches
        // them.
        ButterKnife.bind(this, view);
    }
}
