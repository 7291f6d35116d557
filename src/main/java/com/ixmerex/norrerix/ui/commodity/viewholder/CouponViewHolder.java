/*
 * Holds references to the five text views of a coupon row and calls ButterKnife.bind on the row
 * when created.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the coupon row views of item_coupon.
 */
public class CouponViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private fields, so only code in this package can reach them.
     */
    TextView tvReduction, tvMoneyAvailable, tvCondition, tvDate, cb;
    public CouponViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
