/*
 * Binds each purchasable coupon: its face value as a whole number, its cost in money, points or
 * both, and the minimum spend needed to use it.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CouponListBean;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    public CouponListAdapter(@Nullable List<CouponListBean> data) {
        super(R.layout.item_coupon_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        String s;
        // With money 5 and points 100 the text is "5元 100积分"; with money 0 and points 100 it is
        // "100积分".
        if (item.getBuyMoney() > 0) {
            s = item.getBuyMoney()+"元";
        }else{
            s = item.getBuyJifun()+"积分";
        }

        String end = ""+s+(item.getBuyMoney()>0 && item.getBuyJifun()>0?(" " + item.getBuyJifun() + "积分"):"" );

        LogUtil.e(item.getMoneys()+"");
        // The int cast drops the fraction, so a face value of 10.9 shows as 10.
        helper.setText(R.id.tv_coupon_money,(int)item.getMoneys()+"")
                .setText(R.id.name,end)
                .setText(R.id.time,"满" +item.getUseMo()+"元可用");

    }
}
