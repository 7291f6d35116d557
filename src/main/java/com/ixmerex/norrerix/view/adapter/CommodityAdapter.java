/*
 * Lists a product's specification groups, one row per group. Each row holds a nested flexbox
 * RecyclerView of that group's options, driven by a CommoditySpecAdapter. Checked and enabled
 * state lives in the shared NativeCommodityBean. When any nested adapter reports a change, this
 * adapter rebinds every row so the other groups show their recomputed states. A non-null matched
 * product is forwarded to the listener given to setOnSpecChangedListener.
 */
package com.ixmerex.norrerix.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.view.viewholder.CommodityPopViewHolder;
import com.ixmerex.norrerix.view.viewholder.CommodityViewHolder;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityViewHolder> {

    private final Context mContext;
    private final NativeCommodityBean mCommodityBean;
    private List<NativeCommodityBean.DescBean.SpecListBean> mSpecList;
    private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;

    public CommodityAdapter(Context context, NativeCommodityBean commodityBean) {
        this.mContext = context;
        this.mCommodityBean = commodityBean;
        // Holds the bean's own list, so the row count follows it; getDescBean must be non-null
        // here.
        this.mSpecList = mCommodityBean.getDescBean().getSpecList();
    }

    @Override
    public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_commodity, parent, false);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, int position) {
        NativeCommodityBean.DescBean.SpecListBean specListBean = mSpecList.get(position);
        holder.tvSpec.setText(specListBean.getName());

        // A new layout manager and nested adapter are built on every bind, so each rebind redraws
        // the options from the bean's current flags.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置项目对齐方式
        holder.recyclerView.setLayoutManager(flexboxLayoutManager);


        CommoditySpecAdapter adapter = new CommoditySpecAdapter(mContext, mCommodityBean, position);
        // initCheckable recomputes enabled states before the adapter is attached; no listener is
        // set yet, so that pass reports nothing.
        adapter.initCheckable();
        adapter.setOnSpecChangedListener(new CommodityPopViewHolder.OnSpecChangedListener() {
            @Override
            public void onSpecChanged(NativeCommodityBean.ProListBean specBean) {
                // A null product, meaning no product matches the current selection, is not
                // forwarded, but the rows still refresh.
                if (null != onSpecChangedListener) {
                    if (null != specBean) {
                        onSpecChangedListener.onSpecChanged(specBean);
                    }
                }
                // All rows are rebound because a choice in one group changes which options are
                // enabled in the others.
                CommodityAdapter.this.notifyDataSetChanged();
            }
        });
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mSpecList.size();
    }

    public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }
}
