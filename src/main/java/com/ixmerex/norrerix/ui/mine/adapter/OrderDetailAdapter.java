/*
 * Lists the products of one order on the detail screen, with image, name, unit price and quantity
 * in each row.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderDetailBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.ItemsBean, BaseViewHolder> {

    public OrderDetailAdapter(@Nullable List<OrderDetailBean.ItemsBean> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ItemsBean item) {
        ImageLoader.load((ImageView) helper.getView(R.id.order_detail_iv), item.getProductImg());
        // The price shown is lastMoney converted with String.valueOf into the price format
        // resource. The quantity is passed to the count format unchanged, e.g. 2 bought fills it
        // with 2.
        helper.setText(R.id.order_detail_name, item.getProductName())
              .setText(R.id.order_detail_single_price, mContext.getString(R.string.commodity_price_format,
                    String.valueOf(item.getLastMoney())))
              .setText(R.id.order_detail_count, mContext.getString(R.string.x_count, item.getBuyNum()));
    }
}
