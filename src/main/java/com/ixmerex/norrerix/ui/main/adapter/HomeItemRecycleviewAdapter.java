/*
 * Binds product rows into MainFragmentHolder fields, choosing a badge from user_type. The row
 * shows either a plain buy label or a coupon layout, depending on whether a coupon price is
 * present. Both branches set visibility and text, so a recycled row never keeps the previous
 * product's coupon state.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.HomeItemFragmentBean;
import com.ixmerex.norrerix.ui.main.viewholder.MainFragmentHolder;

import java.util.List;

public class HomeItemRecycleviewAdapter extends BaseQuickAdapter<HomeItemFragmentBean, MainFragmentHolder> {

    public HomeItemRecycleviewAdapter(@Nullable List<HomeItemFragmentBean> data) {
        super(R.layout.fragment_home_item_recycleview_item, data);
    }

    @Override
    protected void convert(MainFragmentHolder helper, HomeItemFragmentBean item) {

        ImageLoader.load(helper.ivCommodity, item.getPict_url());

        // A user_type of 0 picks one badge image; every other value picks the other one.
        if (item.getUser_type() == 0) {
            helper.ivTaobao.setImageResource(R.mipmap.home_img_taobao);
        } else {
            helper.ivTaobao.setImageResource(R.mipmap.home_img_tianmao);
        }

        helper.tvDescription.setText(item.getTitle());
        helper.tvPrice.setText(EmptyUtil.checkString(item.getLast_price()));
        helper.tvStoreName.setText(EmptyUtil.checkString(item.getNick()));

        // With no coupon price the coupon views are hidden and the buy_now label is used.
        // Otherwise the coupon amount gets a fixed suffix and the button gets a literal label.
        if (EmptyUtil.isEmpty(item.getCoupon_price())) {
            helper.tvPriceType.setVisibility(View.GONE);
            helper.tvCoupon.setVisibility(View.GONE);
            helper.tvBuy.setText(R.string.buy_now);
        } else {
            helper.tvPriceType.setVisibility(View.VISIBLE);
            helper.tvCoupon.setVisibility(View.VISIBLE);
            helper.tvCoupon.setText(EmptyUtil.checkString(item.getCoupon_price()) + "元券");
            helper.tvBuy.setText("领券抢购");
        }

        // The volume is turned into a string and filled into the have_buy format, so a volume of
        // 120 passes "120" as the argument.
        helper.tvSales.setText(mContext.getString(R.string.have_buy, item.getVolume() + ""));
    }
}
