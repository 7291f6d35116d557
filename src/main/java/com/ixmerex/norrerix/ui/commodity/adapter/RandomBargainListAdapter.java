/*
 * Shows one row per participant in a bargain detail: nickname, note, the amount cut and a round
 * avatar. It starts with no data, so rows appear only once a list is handed to the base adapter.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.RandomBargainDetailBean;

public class RandomBargainListAdapter extends BaseQuickAdapter<RandomBargainDetailBean.ListBean,BaseViewHolder> {


    public RandomBargainListAdapter() {
        super(R.layout.item_random_bargin_list, null);


    }

    @Override
    protected void convert(BaseViewHolder helper, RandomBargainDetailBean.ListBean item) {

        helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getUserNick()));
        helper.setText(R.id.tv_intro, EmptyUtil.checkString(item.getCutNote()));
        // Joining the cut price with an empty string turns the value into text before checkString
        // sees it; the result sits between a fixed prefix and suffix.
        helper.setText(R.id.tv_price, "砍掉" + EmptyUtil.checkString(item.getHasCutPrice()+"") + "元");

        // circleConfig makes ImageLoader draw the avatar cropped to a circle.
        ImageLoader.load((ImageView) helper.getView(R.id.iv_list_header), item.getUserLogo(),ImageLoader.circleConfig);
    }
}
