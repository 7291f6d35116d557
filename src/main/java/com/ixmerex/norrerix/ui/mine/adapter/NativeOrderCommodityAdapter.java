/*
 * Lists the products inside one order, with each row showing name, quantity, sale price and image.
 * The nested ViewHolder binds its views through ButterKnife, and the context is captured when a
 * holder is created. Binding reads items by position from a list fixed at construction.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeOrderBean;

import java.util.ArrayList;
import java.util.List;

public class NativeOrderCommodityAdapter extends RecyclerView.Adapter<NativeOrderCommodityAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent, so it is null until a holder exists.
     * onBindViewHolder depends on that order.
     */
    private Context mContext;
    private final List<NativeOrderBean.ItemsBean> mData;

    public NativeOrderCommodityAdapter(@Nullable List<NativeOrderBean.ItemsBean> data) {
        // A null list becomes an empty one, so getItemCount returns 0. A non-null list is kept by
        // reference.
        this.mData = data == null ? new ArrayList<NativeOrderBean.ItemsBean>() : data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_native_order_commodity, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NativeOrderBean.ItemsBean bean = mData.get(position);
        holder.tvName.setText(bean.getProductName());
        // Quantity and price go through string resources with format arguments. The price is
        // turned into a string first, e.g. a sale price of 9.9 becomes "9.9".
        holder.tvCount.setText(mContext.getString(R.string.x_count, bean.getBuyNum()));
        holder.tvPrice.setText(mContext.getString(R.string.yuan1, String.valueOf(bean.getSalePrice())));
        ImageLoader.load(holder.imageView, bean.getProductImg());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.native_order_name)
        TextView tvName;
        @BindView(R.id.native_order_count)
        TextView tvCount;
        @BindView(R.id.native_order_price)
        TextView tvPrice;
        @BindView(R.id.native_order_iv)
        ImageView imageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
