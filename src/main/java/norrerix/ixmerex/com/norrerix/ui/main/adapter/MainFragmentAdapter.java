/*
 * Fills each product row of a quick-adapter list from a CommodityListBean: image, badge by user
 * type, title, price, shop nick, coupon amount and sales count. It also makes the row open
 * AliH5Activity. The suffix string given to the constructor is shared by every row and appended to
 * each item URL in the click intent.
 */
package norrerix.ixmerex.com.norrerix.ui.main.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.CommodityListBean;
import norrerix.ixmerex.com.norrerix.ui.common.AliH5Activity;
import norrerix.ixmerex.com.norrerix.ui.main.viewholder.MainFragmentHolder;

public class MainFragmentAdapter extends BaseQuickAdapter<CommodityListBean, MainFragmentHolder> {


    private String url;

    public MainFragmentAdapter(List<CommodityListBean> mData, String url) {
        super(R.layout.item_home_list, mData);
        this.url = url;
    }

    @Override
    protected void convert(MainFragmentHolder holder, CommodityListBean bean) {
        ImageLoader.load(holder.ivCommodity, bean.getPict_url());
        // A user type of 0 selects one badge image; every other value selects the other.
        if (bean.getUser_type() == 0) {
            holder.ivTaobao.setImageResource(R.mipmap.home_img_taobao);
        } else {
            holder.ivTaobao.setImageResource(R.mipmap.home_img_tianmao);
        }
        holder.tvDescription.setText(bean.getTitle());
        holder.tvPrice.setText(EmptyUtil.checkString(bean.getLast_price()));
        holder.tvStoreName.setText(EmptyUtil.checkString(bean.getNick()));
        // The fixed coupon suffix is always appended after the checked amount.
        holder.tvCoupon.setText(EmptyUtil.checkString(bean.getCoupon_price()) + "元券");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AliH5Activity.class);
                // Three extras are passed: the item URL followed by the shared suffix, the numeric
                // item id turned into a string, and the coupon click URL under "url".
                intent.putExtra("h5_url", bean.getItem_url() + url);
                intent.putExtra("itemID", bean.getNum_iid() + "");
                intent.putExtra("url", bean.getCoupon_click_url());
                mContext.startActivity(intent);
            }
        });
        // The sales volume is made into a string and placed into the have_buy format resource.
        holder.tvSales.setText(mContext.getString(R.string.have_buy,""+bean.getVolume()));
    }
}
