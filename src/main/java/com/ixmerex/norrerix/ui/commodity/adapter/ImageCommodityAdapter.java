/*
 * Shows each goods entry's image in a RecyclerView: onCreateViewHolder inflates one image item,
 * onBindViewHolder loads that entry's image path into it and attaches the one shared click
 * listener, and getItemCount reports the list size. The list is kept by reference, so the adapter
 * sees changes to it only after it is notified.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;

import java.util.List;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.viewholder.ImageCommodityHolder;

/**
 * 商品图片列表
 */
public class ImageCommodityAdapter extends RecyclerView.Adapter<ImageCommodityHolder>{
    private final Context mContext;
    private final List<OrderInfo.GlistBean> mData;
    /**
     * One listener shared by every row. A listener set after rows are bound reaches only rows
     * bound later. If it is null, bound rows get no handler.
     */
    private View.OnClickListener mOnItemClickListener;

    public ImageCommodityAdapter(Context context, List<OrderInfo.GlistBean> orderInfoList) {
        mContext = context;
        mData = orderInfoList;
    }

    @Override
    public ImageCommodityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_imageview,parent,false);
        return new ImageCommodityHolder(view);
    }

    /**
     * Every thumbnail gets the same listener.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ImageCommodityHolder holder, int position) {
        OrderInfo.GlistBean bean = mData.get(position);
        ImageLoader.load(holder.imageView,bean.getImagePath());
        // The listener is taken from the field at bind time, so it is whatever was last set before
        // this row was bound.
        holder.view.setOnClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can exist before any data does.
        return mData == null ? 0 : mData.size();
    }
}
