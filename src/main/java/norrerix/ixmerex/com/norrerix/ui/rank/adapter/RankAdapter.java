/*
 * Binds each RankListBean into a MainFragmentHolder row inflated from item_home_list, filling
 * picture, title, last price, shop nick and sales count, and makes the whole row open
 * AliH5Activity for that item.
 */
package norrerix.ixmerex.com.norrerix.ui.rank.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.RankListBean;
import norrerix.ixmerex.com.norrerix.ui.common.AliH5Activity;
import norrerix.ixmerex.com.norrerix.ui.main.viewholder.MainFragmentHolder;

public class RankAdapter extends BaseQuickAdapter<RankListBean, MainFragmentHolder> {

    private String url = "";

    public RankAdapter(List<RankListBean> mData) {
        super(R.layout.item_home_list, mData);
    }

    @Override
    protected void convert(MainFragmentHolder helper, final RankListBean bean) {
        ImageLoader.load(helper.ivCommodity, bean.getPictUrl());
        helper.tvDescription.setText(bean.getTitle());
        // getLastPrice() + "" turns the price into its String form before EmptyUtil.checkString
        // receives it.
        helper.tvPrice.setText(EmptyUtil.checkString(bean.getLastPrice() + ""));
        helper.tvStoreName.setText(EmptyUtil.checkString(bean.getNick()));

        // A new listener is set on every bind, replacing the one left by the row's previous item,
        // so a recycled row opens the bean it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries three string extras: the item page under "h5_url", the coupon
                // click URL under "url" and the item id under "itemID".
                Intent intent = new Intent(mContext,AliH5Activity.class);
                intent.putExtra("h5_url",bean.getItemUrl()+url);
                intent.putExtra("url",bean.getCouponClickUrl()+"");
                intent.putExtra("itemID",bean.getNumIid()+"");
                mContext.startActivity(intent);
            }
        });
        // have_buy is a format string filled with the sales volume as text.
        helper.tvSales.setText(mContext.getString(R.string.have_buy,bean.getVolume()+""));
    }
}
