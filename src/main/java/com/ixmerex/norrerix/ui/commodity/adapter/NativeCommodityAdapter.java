/*
 * Binds product cards with image, price, price name, product name and buyer count. Tapping a card
 * opens CommodityActivity with the product id under "id". The class also has edit-mode and
 * DataChangeListener members shaped like those of the collect list.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.viewholder.FindViewHolder;

import java.util.List;

public class NativeCommodityAdapter extends BaseQuickAdapter<NativeCommodityListBean, FindViewHolder> {

    private boolean isEdit;
    private NativeCommodityAdapter.DataChangeListener dataChangeListener;


    public NativeCommodityAdapter(List<NativeCommodityListBean> data) {
        super(R.layout.item_native_commodity, data);
    }

    public void setEdit(boolean edit) {
    }

    @Override
    protected void convert(FindViewHolder helper, final NativeCommodityListBean item) {
        ImageLoader.load(helper.ivCommodity, item.getImagePath());

        // The listener is set on every bind, so a recycled card opens the product it now shows.
        helper.getView(R.id.ll)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CommodityActivity.class);
                        intent.putExtra("id", item.getId());
                        mContext.startActivity(intent);
                    }
                });

        helper.setText(R.id.introduce, "￥" + item.getMinSalePrice());
        helper.setText(R.id.tv_shopping_name, item.getPriceName());
        helper.setText(R.id.home_list_description, item.getProductName());

        // saleCounts is a string, given "0" as checkString's fallback argument, parsed as a double
        // and then truncated; "12.0" shows as 12. A non-numeric string makes parseDouble throw
        // NumberFormatException while binding.
        helper.setText(R.id.tv_sales_volume, (int) (Double.parseDouble(EmptyUtil.checkString(item.getSaleCounts(), "0")))
                + "人购买");
    }

    /**
     * Expects the checkbox tag to hold a CollectListBean. It sets that bean's delete flag, then
     * notifies dataChangeListener if one is set.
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

    public NativeCommodityAdapter.DataChangeListener getDataChangeListener() {
        return dataChangeListener;
    }

    public void setDataChangeListener(NativeCommodityAdapter.DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void onDataChangeListener();
    }
}
