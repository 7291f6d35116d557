/*
 * Shows one specification group's options as check boxes and keeps them consistent with the
 * products in the shared NativeCommodityBean. Checking an option makes it the only checked option
 * in its group. The adapter then recomputes, for every group, which option ids still occur in some
 * product compatible with the other groups' selections, and writes the result into each option's
 * enabled flag. initCheckable runs the same computation without changing any selection. The
 * product whose specs string equals the joined selected ids, if any, is reported through the
 * listener.
 */
package com.ixmerex.norrerix.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.view.viewholder.CommodityPopViewHolder;
import com.ixmerex.norrerix.view.viewholder.CommoditySpecViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommoditySpecAdapter extends RecyclerView.Adapter<CommoditySpecViewHolder> {
    private final Context mContext;
    private final List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> mSpecList;
    private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;
    private final NativeCommodityBean mCommodityBean;
    /**
     * Index of this adapter's group in the bean's spec list.
     */
    private final int mPosition;

    public CommoditySpecAdapter(Context context, NativeCommodityBean commodityBean, int position) {
        this.mContext = context;
        this.mCommodityBean = commodityBean;
        this.mPosition = position;

        // Takes this group's option list from the bean; position must be a valid index into the
        // spec list.
        this.mSpecList = mCommodityBean.getDescBean().getSpecList().get(mPosition).getSpec();
    }

    @Override
    public CommoditySpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_commodity_type, parent, false);
        return new CommoditySpecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommoditySpecViewHolder holder, final int position) {
        NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean = mSpecList.get(position);
        holder.checkBox.setText(specBean.getTitle());
        holder.checkBox.setEnabled(specBean.isEnable());
        // The listener is cleared before setChecked, so restoring a recycled row's state does not
        // call checkedChanged.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(specBean.isChecked());
        // Disabled options use body_text3; enabled ones use white when checked and body_text1
        // otherwise.
        holder.checkBox.setTextColor(mContext.getResources().getColor(specBean.isEnable() ? (specBean.isChecked() ? R.color.white : R.color.body_text1) : R.color.body_text3));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the position captured at bind time; CommodityAdapter rebuilds this adapter
                // after every change.
                checkedChanged(position, isChecked);
            }
        });
    }

    private void checkedChanged(int position, boolean isChecked) {

        // Unchecking only clears this option and leaves the group with no selection.
        mSpecList.get(position).setChecked(isChecked);
        if (isChecked) {//要选上，需要将其余标签 剔除
            for (int i = 0; i < mSpecList.size(); i++) {
                if (i != position) {
                    mSpecList.get(i).setChecked(false);
                }
            }
        }

        //重置其余SpecAdapter可用状态
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            if (i != mPosition) {
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : mCommodityBean.getDescBean().getSpecList().get(i).getSpec()) {
                    specBean.setEnable(false);
                }
            }
        }

        //获取已选择的商品属性
        List<String> selectedSpecIds = new ArrayList<>();
        // Gives one entry per group, in group order: the id of the checked option (the last one if
        // several are checked), or null when none is.
        for (NativeCommodityBean.DescBean.SpecListBean specListBean : mCommodityBean.getDescBean().getSpecList()) {
            String selectedId = null;
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
                if (specBean.isChecked()) {
                    selectedId = specBean.getId();
                }
            }
            selectedSpecIds.add(selectedId);
        }

        // Joins the ids with commas into the key that is compared with each product's specs, e.g.
        // ids 3 and 7 give "3,7"; a group with no selection adds the text null.
        StringBuilder sb = new StringBuilder();
        for (String selectedSpecId : selectedSpecIds) {
            if (EmptyUtil.isEmpty(sb.toString())) {
                sb.append(selectedSpecId);
            } else {
                sb.append("," + selectedSpecId);
            }
        }

        //可以选择的所有属性ids
        List<List<String>> enableSpecIds = new ArrayList<>();
        List<NativeCommodityBean.DescBean.SpecListBean> specList = mCommodityBean.getDescBean().getSpecList();
        for (int i = 0; i < specList.size(); i++) {
            // Creates one bucket of allowed ids per group, indexed like the spec list.
            enableSpecIds.add(new ArrayList<String>());
        }


        NativeCommodityBean.ProListBean checkedProduct = null;
        for (NativeCommodityBean.ProListBean proBean : mCommodityBean.getProList()) {
            // This is an exact string match; if several products match, the last one is kept.
            if (sb.toString().equals(proBean.getSpecs())) {
                checkedProduct = proBean;
            }
            String proSpec = proBean.getSpecs();
            // specs[i] is read as group i's id; selectedSpecIds is indexed by j, so a product may
            // not list more ids than there are groups.
            String[] specs = proSpec.split(",");
            for (int i = 0; i < specs.length; i++) {
                // specs[i] stays enabled when every other group j that has a selection equals
                // specs[j]; group i's own selection is skipped so the user can switch within it.
                // E.g. with selections ["1", null] and product "2,5": for i=0 only group 1 is
                // checked and it is empty, so 2 is enabled; for i=1, group 0 holds 1 but the
                // product has 2, so this product does not enable 5.
                boolean enable = true;
                for (int j = 0; j < specs.length; j++) {
                    if (!EmptyUtil.isEmpty(selectedSpecIds.get(j))) {
                        if (i != j) {
                            if (!specs[j].equals(selectedSpecIds.get(j))) {
                                enable = false;
                            }
                        }
                    }
                }
                if (enable) {
                    enableSpecIds.get(i).add(specs[i]);
                }
            }

        }

        //重置所有状态
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            // Each option in every group, this one included, is enabled only if its id landed in
            // its group's bucket.
            List<String> specIds = enableSpecIds.get(i);
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : mCommodityBean.getDescBean().getSpecList().get(i).getSpec()) {
                specBean.setEnable(specIds.contains(specBean.getId()));
            }
        }

        // checkedProduct is null when no product's specs equal the key.
        if (null != onSpecChangedListener) {
            onSpecChangedListener.onSpecChanged(checkedProduct);
        }

    }

    /**
     * Runs the enable computation of checkedChanged without touching any selection, so options
     * reflect the choices already stored in the bean.
     */
    public void initCheckable() {
        //重置其余SpecAdapter可用状态
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            if (i != mPosition) {
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : mCommodityBean.getDescBean().getSpecList().get(i).getSpec()) {
                    specBean.setEnable(false);
                }
            }
        }

        //获取已选择的商品属性
        List<String> selectedSpecIds = new ArrayList<>();
        for (NativeCommodityBean.DescBean.SpecListBean specListBean : mCommodityBean.getDescBean().getSpecList()) {
            String selectedId = null;
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
                if (specBean.isChecked()) {
                    selectedId = specBean.getId();
                }
            }
            selectedSpecIds.add(selectedId);
        }

        StringBuilder sb = new StringBuilder();
        for (String selectedSpecId : selectedSpecIds) {
            if (EmptyUtil.isEmpty(sb.toString())) {
                sb.append(selectedSpecId);
            } else {
                sb.append("," + selectedSpecId);
            }
        }

        //可以选择的所有属性ids
        List<List<String>> enableSpecIds = new ArrayList<>();
        List<NativeCommodityBean.DescBean.SpecListBean> specList = mCommodityBean.getDescBean().getSpecList();
        for (int i = 0; i < specList.size(); i++) {
            enableSpecIds.add(new ArrayList<String>());
        }

        NativeCommodityBean.ProListBean checkedProduct = null;
        for (NativeCommodityBean.ProListBean proBean : mCommodityBean.getProList()) {
            if (sb.toString().equals(proBean.getSpecs())) {
                checkedProduct = proBean;
            }
            String proSpec = proBean.getSpecs();
            String[] specs = proSpec.split(",");
            for (int i = 0; i < specs.length; i++) {
                boolean enable = true;
                for (int j = 0; j < specs.length; j++) {
                    if (!EmptyUtil.isEmpty(selectedSpecIds.get(j))) {
                        if (i != j) {
                            if (!specs[j].equals(selectedSpecIds.get(j))) {
                                enable = false;
                            }
                        }
                    }
                }
                if (enable) {
                    enableSpecIds.get(i).add(specs[i]);
                }
            }

        }

        //重置所有状态
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            List<String> specIds = enableSpecIds.get(i);
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : mCommodityBean.getDescBean().getSpecList().get(i).getSpec()) {
                specBean.setEnable(specIds.contains(specBean.getId()));
            }
        }

        // Reports only if a listener was set before this call.
        if (null != onSpecChangedListener) {
            onSpecChangedListener.onSpecChanged(checkedProduct);
        }

    }

    @Override
    public int getItemCount() {
        // Size of this group's option list, taken from the bean at construction.
        return mSpecList.size();
    }

    public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }
}
