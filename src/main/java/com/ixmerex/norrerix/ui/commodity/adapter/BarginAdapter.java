/*
 * Binds each bargain entry to a list row: product image and name, value, the amount already cut
 * and the current price as red-highlighted HTML, and a live countdown to the end time. The
 * countdown object is kept in the end-time TextView's tag, so a recycled row can stop the old one
 * before starting a new one. The contact button forwards to the Click given through setClick. The
 * buy-now button builds an Intent for OrderActivity itself, carrying the product id and this
 * entry's id.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.TimeUtils;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.BarginBean;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.util.CountDownUtil;

import java.util.List;

public class BarginAdapter extends BaseQuickAdapter<BarginBean, BaseViewHolder> {

    /**
     * Optional callback. It stays null until setClick is called, and the contact handler checks
     * for null, so rows work without it.
     */
    private Click mClick;

    public BarginAdapter(@Nullable List<BarginBean> data) {
        super(R.layout.commodity_mybargin_rv_item_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BarginBean item) {

        // The amounts are put into small HTML fragments, which Html.fromHtml turns into styled
        // text so only the number is red; e.g. a cut price of 12.5 yields "已砍<font
        // color='#FF0000'>12.5</font>元".
        String cutpriceText = "已砍<font color=\'#FF0000\'>" + item.getCutprice() + "</font>元";
        String nowPriceText = "现价<font color=\'#FF0000\'>" + item.getNowprice() + "</font>元";

        ImageView bigImage = helper.getView(R.id.iv_big_img);
        BarginBean.ProductBean product = item.getProduct();
        // Both stay null when the bean carries no product, and each goes through
        // EmptyUtil.checkString before reaching the image loader or the title.
        String name = null, img = null;
        if (product != null) {
            name = product.getProductName();
            img = product.getImgs();
        }
        ImageLoader.load(bigImage,
                EmptyUtil.checkString(img),
                ImageLoader.defaultConfig);
        // The end-time text is first set from the absolute end timestamp in HH_MM_SS form. For an
        // expired bargain it is then replaced by the expired message below.
        helper.setText(R.id.tv_title, EmptyUtil.checkString(name))
                .setText(R.id.tv_price, EmptyUtil.checkString("价值:￥" + item.getMinSalePrice()))
                .setText(R.id.tv_bargined, Html.fromHtml(cutpriceText))
                .setText(R.id.tv_now_price, Html.fromHtml(nowPriceText))
                .setText(R.id.tv_end_time, TimeUtils.getFormatTime(item.getEndTime(), TimeUtils.HH_MM_SS) + "后结束");
        TextView timeText = helper.getView(R.id.tv_end_time);
        // Remaining milliseconds. An end time 90000 ms ahead of now gives 90000; a past end time
        // gives a negative value.
        long endTime = item.getEndTime() - System.currentTimeMillis();

        // Rows are recycled, so the countdown from the previous bind is kept in the view tag and
        // cancelled first; otherwise it would go on writing to the same TextView.
        if (timeText.getTag() != null) {
            CountDownUtil countDown = (CountDownUtil) timeText.getTag();
            countDown.cancel();
            timeText.setTag(null);
        }
        // A value of zero or less takes the expired branch, so no countdown is created and the tag
        // stays null for the next bind.
        if (endTime <= 0) {
            timeText.setText("砍价已过期");
        } else {
            CountDownUtil countDownUtil = new CountDownUtil(mContext,
                    R.string.bargin_time,
                    timeText,
                    endTime < 0 ? 0 : endTime);
            // The countdown is stored in the tag before start(), which is what lets the next bind
            // of this recycled view find and cancel it.
            timeText.setTag(countDownUtil);
            countDownUtil.start();
        }

        // The listener is set again on every bind. It reports neither position nor item to the
        // callback.
        helper.getView(R.id.tv_connect_bargin)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClick != null) mClick.connectBargin();
                    }
                });
        helper.getView(R.id.tv_noew_buy_price)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a product there is no product id to send, so the tap does
                        // nothing.
                        if (item.getProduct() == null) return;
                        Intent intent = new Intent(mContext, OrderActivity.class);
                        // OrderActivity gets the order mode, a bargain flag, the product id under
                        // "product_bean" and this bargain entry's id under "cid".
                        intent.putExtra("order_type", "order_now");
                        intent.putExtra("isBargain", true);
                        intent.putExtra("product_bean", item.getProduct().getId());
                        intent.putExtra("cid", item.getId());
                        mContext.startActivity(intent);
                    }
                });
    }

    /**
     * Replaces any earlier callback; passing null stops forwarding of contact clicks.
     */
    public void setClick(Click click) {
        mClick = click;
    }

    /**
     * Implemented by the host screen to receive the row button actions.
     */
    public interface Click {
        void connectBargin();

        void nowPriceBuy();
    }
}
