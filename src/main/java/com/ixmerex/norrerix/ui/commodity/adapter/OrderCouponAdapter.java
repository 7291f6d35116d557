/*
 * Lists an order's coupons with one checkbox each and keeps at most one of them checked. Checking
 * a box clears every coupon in the adapter's data, marks the tapped one, reports its title to the
 * CouponPopWindow.Listener and redraws the list.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.view.dialog.CouponPopWindow;

import java.util.List;

public class OrderCouponAdapter extends BaseQuickAdapter<OrderInfo.ClistBean, BaseViewHolder> {
    private final CouponPopWindow.Listener mListener;

    public OrderCouponAdapter(@Nullable List<OrderInfo.ClistBean> data, CouponPopWindow.Listener listener) {
        super(R.layout.item_order_coupon, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfo.ClistBean item) {
        helper.setText(R.id.coupon, item.getTitles());
        CheckBox checkBox = helper.getView(R.id.cb);
        // The listener is detached before setChecked, so restoring a recycled row's state does not
        // fire the callback left from that row's previous coupon.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        // A checked box is disabled, so tapping the chosen coupon cannot uncheck it; the selection
        // only moves when another coupon is checked.
        checkBox.setEnabled(!item.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    List<OrderInfo.ClistBean> data = getData();
                    for (OrderInfo.ClistBean coupon : data) {
                        coupon.setChecked(false);
                    }
                    item.setChecked(true);
                    mListener.onChanged(item.getTitles());
                    notifyDataSetChanged();
                }
            }
        });
    }
}
