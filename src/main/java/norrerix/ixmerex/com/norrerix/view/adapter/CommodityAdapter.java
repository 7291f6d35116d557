/*
 * Shows one row per specification group of a commodity, each with the group's name above a
 * wrapping flexbox list of its options, handled by a nested CommoditySpecAdapter. The outer and
 * nested adapters share the same NativeCommodityBean and mutate its checked and enabled flags in
 * place. When a nested adapter reports a selection change, the product is passed on to this
 * adapter's listener and every row is rebound, so option states changed in other groups become
 * visible.
 */
package norrerix.ixmerex.com.norrerix.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.NativeCommodityBean;
import norrerix.ixmerex.com.norrerix.view.viewholder.CommodityPopViewHolder;
import norrerix.ixmerex.com.norrerix.view.viewholder.CommodityViewHolder;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityViewHolder> {

    private final Context mContext;
    private final NativeCommodityBean mCommodityBean;
    /**
     * The same list object reached through the bean, so the nested adapters' changes to its
     * options are seen here without copying.
     */
    private List<NativeCommodityBean.DescBean.SpecListBean> mSpecList;
    private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;

    public CommodityAdapter(Context context, NativeCommodityBean bean) {
        this.mContext = context;
        this.mCommodityBean = bean;
        mSpecList = mCommodityBean.getDescBean().getSpecList();
    }

    @Override
    public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_commodity, parent, false);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, final int position) {
        NativeCommodityBean.DescBean.SpecListBean specListBean = mSpecList.get(position);
        holder.tvSpec.setText(specListBean.getName());

        // A fresh layout manager and nested adapter are created on every bind; direction and
        // justification are passed as raw integer constants of the flexbox library.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        holder.recyclerView.setLayoutManager(layoutManager);
        // The row position tells the nested adapter which group's options to show.
        CommoditySpecAdapter commoditySpecAdapter = new CommoditySpecAdapter(mContext, mCommodityBean, position);
        commoditySpecAdapter.setOnSpecChangedListener(new CommodityPopViewHolder.OnSpecChangedListener() {
            @Override
            public void onSpecChanged(NativeCommodityBean.ProListBean proListBean) {
                // A null product, meaning the current selection matches no product, is not
                // forwarded, but the rows are still refreshed.
                if (onSpecChangedListener != null && proListBean != null) {
                    onSpecChangedListener.onSpecChanged(proListBean);
                }
                // Rebinding all rows recreates every nested adapter, so enable and checked flags
                // rewritten in other groups are redrawn.
                notifyDataSetChanged();
            }
        });
        holder.recyclerView.setAdapter(commoditySpecAdapter);
    }

    @Override
    public int getItemCount() {
        return mSpecList.size();
    }

    /**
     * Read only when a change is reported, so it may be set at any time before the user taps an
     * option.
     */
    public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }
}
