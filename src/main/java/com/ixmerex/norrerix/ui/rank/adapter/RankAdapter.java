/*
 * Binds each ranked product record to the shared home-list item layout and its holder, filling in
 * image, title, price, shop name, coupon amount and sold count. Tapping a row opens a web page
 * activity, passing the product's links, id and title as intent extras.
 */
package com.ixmerex.norrerix.ui.rank.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.RankListBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.viewholder.MainFragmentHolder;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<RankListBean, MainFragmentHolder> {

    private String url;

    public RankAdapter(List<RankListBean> data) {
        super(R.layout.item_home_list, data);
    }

    @Override
    protected void convert(MainFragmentHolder helper, final RankListBean item) {
        ImageLoader.load(helper.ivCommodity, item.getPictUrl());
        helper.tvDescription.setText(item.getTitle());//商品描述
        // Concatenating with "" turns the price into a String before checkString receives it.
        helper.tvPrice.setText(EmptyUtil.checkString(item.getLastPrice() + ""));
        helper.tvStoreName.setText(EmptyUtil.checkString(item.getNick()));
        helper.tvCoupon.setText(EmptyUtil.checkString(item.getCouponPrice()) + "元券");//优惠卷金额
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(mContext, AliH5Activity.class);
                    // The ternary keeps a null url from being appended as the text "null", so
                    // h5_url is then just the item url.
                    intent.putExtra("h5_url", item.getItemUrl() + (url == null ? "" : url));
                    intent.putExtra("url", item.getCouponClickUrl() + "");
                    // The id is joined with "" so that it travels as a String extra under the key
                    // itemID.
                    intent.putExtra("itemID", item.getNumIid() + "");
                    intent.putExtra("title", item.getTitle());
                    mContext.startActivity(intent);
            }
        });
        // The have_buy string resource receives the sold volume as its format argument.
        helper.tvSales.setText(mContext.getString(R.string.have_buy, item.getVolume() + ""));//已售
    }
}
