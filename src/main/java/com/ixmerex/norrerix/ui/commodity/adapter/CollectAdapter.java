/*
 * Shows collected products with image, name, a two-decimal price, shop name and sales count, plus
 * a points price for items in one fixed category. In edit mode each row shows a checkbox bound to
 * its bean's delete flag. One shared listener finds the bean through the checkbox tag, updates it,
 * and then notifies the DataChangeListener so the host can react to the selection.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.ui.commodity.viewholder.CollectHolder;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectListBean, CollectHolder> {

    private DataChangeListener dataChangeListener;

    /**
     * Controls checkbox visibility; setEdit changes it and rebinds every row.
     */
    private boolean isEdit;

    public CollectAdapter(List<CollectListBean> data, boolean edit) {
        super(R.layout.item_collect, data);
        isEdit = edit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CollectHolder holder, final CollectListBean bean) {
        ImageLoader.load(holder.ivCommodity, bean.getImagePath());

        // Only items whose category id equals this fixed string show the points label. All others
        // hide it, so a recycled row does not keep it.
        if (TextUtils.equals("jifun1000000001",bean.getCategoryId())){
            holder.tvCoupon.setText(bean.getMinSaleJifun()+"积分");
            holder.tvCoupon.setVisibility(View.VISIBLE);
        }else {
            holder.tvCoupon.setVisibility(View.GONE);
        }

        if (isEdit) {
            // The listener is detached before setChecked, so restoring the saved state does not
            // fire it and notify the host during a plain rebind.
            holder.cbCollect.setOnCheckedChangeListener(null);
            holder.cbCollect.setVisibility(View.VISIBLE);
            holder.cbCollect.setChecked(bean.isDelete());
            // The tag tells the shared listener which bean this checkbox belongs to.
            holder.cbCollect.setTag(bean);
            holder.cbCollect.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            holder.cbCollect.setVisibility(View.GONE);
        }
        holder.tvDescription.setText(bean.getProductName());
        holder.tvPrice.setText(MathUtil.twoDecimalPlacesToString(bean.getMinSalePrice()));
        holder.tvStoreName.setText(EmptyUtil.checkString(bean.getShopName()));
        holder.tvSales.setText(mContext.getString(R.string.have_buy, bean.getSaleCounts() + ""));
    }

    /**
     * A single instance serves every row; it depends on each checkbox's tag holding its
     * CollectListBean.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((CollectListBean) buttonView.getTag()).setDelete(isChecked);
            if (dataChangeListener != null) {
                dataChangeListener.onDataChangeListener();
            }
        }
    };

    public DataChangeListener getDataChangeListener() {
        return dataChangeListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void onDataChangeListener();
    }
}
