/*
 * Binds commodity entries into rows of item_home_list through a MainFragmentHolder. Each row shows
 * the image, a platform badge, the title, price, store name and sales count. A coupon area appears
 * only when the entry has a coupon price. Tapping a row starts AliH5Activity with the item URL
 * joined to the suffix given at construction, plus the item id, the title, and a link chosen by
 * EmptyUtil.checkString from the coupon link and the item link.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.viewholder.MainFragmentHolder;

import java.util.List;

public class MainFragmentAdapter extends BaseQuickAdapter<CommodityListBean, MainFragmentHolder> {

    /**
     * This suffix is appended to every item URL when a row is opened.
     */
    private String url;

    public MainFragmentAdapter(List<CommodityListBean> data, String url) {
        super(R.layout.item_home_list, data);
        this.url = url;
    }

    @Override
    protected void convert(MainFragmentHolder helper, final CommodityListBean item) {
        //加载图片
        ImageLoader.load(helper.ivCommodity, item.getPict_url());
        //淘宝天猫
        if (item.getUser_type() == 0) {
            // A user type of 0 shows the Taobao badge, and any other value shows the Tmall badge.
            helper.ivTaobao.setImageResource(R.mipmap.home_img_taobao);
        } else {
            helper.ivTaobao.setImageResource(R.mipmap.home_img_tianmao);
        }
        //商品描述
        helper.tvDescription.setText(item.getTitle());
        //商品价格
        helper.tvPrice.setText(EmptyUtil.checkString(item.getLast_price()));
        //商铺名字
        helper.tvStoreName.setText(EmptyUtil.checkString(item.getNick()));
        // With no coupon price, the type label and coupon text are hidden and the button reads
        // buy-now. Otherwise the coupon amount is shown followed by 元券.
        if ((EmptyUtil.isEmpty(item.getCoupon_price()))) {
            helper.tvPriceType.setVisibility(View.GONE);
            helper.tvCoupon.setVisibility(View.GONE);
            helper.tvBuy.setText(R.string.buy_now);
        } else {
            helper.tvPriceType.setVisibility(View.VISIBLE);
            helper.tvCoupon.setVisibility(View.VISIBLE);
            helper.tvCoupon.setText(EmptyUtil.checkString(item.getCoupon_price()) + "元券");
            helper.tvBuy.setText("领券抢购");
        }
        // A new listener is set on every bind because it captures this row's item, and a recycled
        // row keeps only the latest one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AliH5Activity.class);
                intent.putExtra("h5_url", item.getItem_url() + url);
                intent.putExtra("itemID", item.getNum_iid() + "");
                intent.putExtra("title", item.getTitle());
                // EmptyUtil.checkString gets the coupon click link, with the checked item URL
                // passed as its second argument.
                intent.putExtra("url", EmptyUtil.checkString(item.getCoupon_click_url(), EmptyUtil.checkString(item.getItem_url())));
                mContext.startActivity(intent);
            }
        });
        // The volume is concatenated into a string so it becomes a format argument and is not
        // taken as a resource id.
        helper.tvSales.setText(mContext.getString(R.string.have_buy, item.getVolume() + ""));
    }

}
