/*
 * Holds the icon, checkbox and label views of one payment-method row for a RecyclerView adapter.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class PayWayHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.order_pay_iv)
    public ImageView iv;
    @BindView(R.id.order_pay_cb)
    public CheckBox checkBox;
    @BindView(R.id.order_pay_tv)
    public TextView tv;



    public PayWayHolder(View itemView) {
        super(itemView);
        // Fills the three annotated fields from itemView, so they are ready as soon as the
        // constructor returns.
        ButterKnife.bind(this,itemView);
    }
}
