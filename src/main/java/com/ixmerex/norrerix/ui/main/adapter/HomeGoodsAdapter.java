/*
 * Adapter for the goods cells in the home grid. Each cell shows an image, a name, a description
 * and a price built from the yuan1 format, and a tap opens the page given by the entry's click
 * fields. setData replaces the contents, addData appends, and both refresh the whole grid.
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
import com.ixmerex.norrerix.ui.main.viewholder.HomeGoodsHolder;
import com.ixmerex.norrerix.util.IntentUtil;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsHolder> {

    private List<MainItemBean.DataBean> mData;
    private Context mContext;

    public HomeGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The first call keeps the caller's list by reference. Later calls clear and refill that same
     * object, so a held list of 4 becomes exactly the 6 new entries after a second call.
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
     * Appends to the held list, or adopts the given one if nothing is held; 4 held plus 2 added
     * gives 6.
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
    public HomeGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_goods, parent, false);
        return new HomeGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeGoodsHolder holder, int position) {
        // bean is final so each cell's listener keeps its own entry. The listener is set anew on
        // each bind, which keeps recycled cells from opening an older entry's page.
        final MainItemBean.DataBean bean = mData.get(position);
        ImageLoader.load(holder.ivGoodsImg, EmptyUtil.checkString(bean.getLayoutImg()));
        holder.tvGoodsName.setText(EmptyUtil.checkString(bean.getShowTitle()));
        holder.tvGoodsInfo.setText(EmptyUtil.checkString(bean.getShowMsg()));
        // showMsg2 fills the yuan1 format string, so the price text follows that resource's
        // layout.
        holder.tvGoodsPrice.setText(mContext.getString(R.string.yuan1, EmptyUtil.checkString(bean.getShowMsg2())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentToPage(mContext, new IntentBean.Builder(bean.getClickType()).setClickUrl(bean.getClickUrl()).setParam(bean.getClickParameter()).setTitle(bean.getShowTitle()).build());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
