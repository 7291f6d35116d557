/*
 * Binds bargain products into card rows. Each row shows the product image, a sale count, the
 * minimum price, the product name and an action button. The button's style and text depend on
 * whether the entry has a ctid. Clicks on the button go through the base adapter's child-click
 * mechanism, so the hosting screen handles them. A DataChangeListener can be set, and the
 * checked-change listener held in a field calls it.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.bean.RandomBargainListBean;

import java.util.List;

public class RandomBargainAdapter extends BaseQuickAdapter<RandomBargainListBean,BaseViewHolder> {



    /**
     * The row layout is fixed here; the given list is what the adapter shows.
     */
    public RandomBargainAdapter(List<RandomBargainListBean> data) {
        super(R.layout.item_random_bargain_commodity, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, RandomBargainListBean item) {
        // The value from getImgs goes straight to ImageLoader as the image source.
        ImageLoader.load((ImageView) helper.getView(R.id.home_list_iv),item.getImgs());
        // The sale count is joined to a fixed suffix, and the price gets a currency sign in front,
        // so both reach the view as plain text.
        helper.setText(R.id.introduce,item.getSaleCounts()+"人已砍");
        helper.setText(R.id.tv_shopping_name,"￥"+item.getMinSalePrice());


        helper.setText(R.id.home_list_description,item.getProductName());
        helper.setText(R.id.home_list_description,item.getProductName());

        // Registers the button for the adapter's item-child click callback, so the click is
        // handled outside this class.
        helper.addOnClickListener(R.id.tv_add_shopping_cat);


        TextView tvAddBtn = (TextView) helper.getView(R.id.tv_add_shopping_cat);
        // Rows are recycled, so the text colour, background and label are all set on every bind
        // rather than only when they differ.
        tvAddBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        // An empty ctid gives the accent background and one label; any other value gives the
        // yellow background and the other label.
        if (EmptyUtil.isEmpty(item.getCtid())){
            tvAddBtn.setBackgroundResource(R.drawable.bg_coloraccent_selector);
            tvAddBtn.setText("立即砍价");

        }else {
            tvAddBtn.setBackgroundResource(R.drawable.btn_yellow_round_selector);
            tvAddBtn.setText("继续砍价");
        }

    }

    public void setEdit(boolean edit) {
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // The tag must be a CollectListBean set on the button beforehand. The checked state is
            // stored as its delete flag, and then the listener is told, if one is set.
            CollectListBean collectListBean = (CollectListBean) compoundButton.getTag();
            collectListBean.setDelete(checked);
            if (dataChangeListener != null)
                dataChangeListener.onDataChangeListener();
        }
    };


    /**
     * Optional; while it is null, change notifications are skipped.
     */
    private DataChangeListener dataChangeListener;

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
