/*
 * Adapter for the coupon cells in the home grid. Each cell shows two images, a title and a
 * message, and a tap opens the page described by the entry's click fields. setData replaces the
 * contents, addData appends, and both refresh the whole list.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.viewholder.HomeCouponHolder;
import com.ixmerex.norrerix.util.IntentUtil;

import java.util.List;

public class HomeCouponAdapter extends RecyclerView.Adapter<HomeCouponHolder> {

    private Context mContext;
    private List<MainItemBean.DataBean> mData;

    public HomeCouponAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The first call adopts the caller's list by reference. Later calls clear that same list
     * object and copy the new entries in, so a list of 3 followed by one of 5 leaves 5 items in
     * the originally passed list.
     */
    public void setData(List<MainItemBean.DataBean> mData) {
        if (this.mData != null) {
            this.mData.clear();
            this.mData.addAll(mData);
        } else {
            this.mData = mData;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, or adopts the given one when none is held yet; 3 held plus 2 added
     * gives 5.
     */
    public void addData(List<MainItemBean.DataBean> mData) {
        if (this.mData == null) {
            this.mData = mData;
        } else {
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
    }

    @Override
    public HomeCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_coupon, parent, false);
        return new HomeCouponHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeCouponHolder holder, int position) {
        // bean is final so the listener keeps this position's entry. The listener is replaced on
        // every bind, so a recycled cell never opens a previous entry's page.
        final MainItemBean.DataBean bean = mData.get(position);
        ImageLoader.load(holder.ivIndexImg, EmptyUtil.checkString(bean.getLayoutImg()));
        ImageLoader.load(holder.ivCouponImg, EmptyUtil.checkString(bean.getLayoutImg2()));
        holder.tvCouponName.setText(EmptyUtil.checkString(bean.getShowTitle()));
        holder.tvCouponInfo.setText(EmptyUtil.checkString(bean.getShowMsg()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentToPage(mContext, new IntentBean.Builder(bean.getClickType()).setClickUrl(bean.getClickUrl()).setParam(bean.getClickParameter()).setTitle(bean.getShowTitle()).build());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before any setData or addData call the list is null and the grid shows no cells.
        return mData == null ? 0 : mData.size();
    }
}
