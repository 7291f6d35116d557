/*
 * Binds rows of other users' bargain requests: the requester's avatar, loaded with the circle
 * config, and nick, their note, the product image and name, its price, the cut and current amounts
 * in pink HTML, and a countdown to the end time. As in the own-bargain list, the running countdown
 * lives in the time TextView's tag, so recycled rows cancel it on rebind. Rows whose state is 2
 * show the already-bargained marker and greyed, non-clickable buttons. Other rows restore the
 * default look and send help or ignore taps, with the adapter position and topic id, to the Click
 * given by setClick.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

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
import com.ixmerex.norrerix.bean.BarginHelperListBean;
import com.ixmerex.norrerix.util.CountDownUtil;

import java.util.List;

public class BarginHelperAdapter extends BaseQuickAdapter<BarginHelperListBean, BaseViewHolder> {

    /**
     * Package-private and possibly null; both tap handlers check it before calling.
     */
    Click mClick;

    public BarginHelperAdapter(@Nullable List<BarginHelperListBean> data) {
        super(R.layout.commodity_activity_layout_bargin_helper, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BarginHelperListBean item) {
        // Only the amount is coloured. Unlike the own-bargain list, no currency unit follows it.
        String cutpriceText = "已砍<font color=\'#fe3b64\'>" + item.getCutprice() + "</font>";
        String nowPriceText = "现价<font color=\'#fe3b64\'>" + item.getNowprice() + "</font>";

        ImageLoader.load((ImageView) helper.getView(R.id.iv_head_img),
                EmptyUtil.checkString(item.getUserLogo()),
                ImageLoader.circleConfig);
        ImageLoader.load((ImageView) helper.getView(R.id.iv_commodity_img),
                EmptyUtil.checkString(item.getImgs()),
                ImageLoader.defaultConfig);
        helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getUserNick()))
                .setText(R.id.tv_dec, EmptyUtil.checkString(item.getCutNote()))
                .setText(R.id.tv_commodity_name, EmptyUtil.checkString(item.getProductName()))
                .setText(R.id.tv_price, item.getMinSalePrice() + "")
                .setText(R.id.tv_bargined, Html.fromHtml(cutpriceText))
                .setText(R.id.tv_now_price, Html.fromHtml(nowPriceText))
                .setText(R.id.tv_time, TimeUtils.getFormatTime(item.getEndTime(), TimeUtils.HH_MM_SS) + "后结束");

        TextView timeText = helper.getView(R.id.tv_time);
        // Milliseconds until the end time. Zero or less selects the expired text below and leaves
        // the tag null.
        long endTime = item.getEndTime() - System.currentTimeMillis();

        // A recycled row may still own a running countdown in its tag, so it is cancelled
        // before the row is rebound.
        if (timeText.getTag() != null) {
            CountDownUtil countDown = (CountDownUtil) timeText.getTag();
            countDown.cancel();
            timeText.setTag(null);
        }
        if (endTime <= 0) {
            timeText.setText("砍价已过期");
        } else {
            CountDownUtil countDownUtil = new CountDownUtil(mContext,
                    R.string.bargin_time,
                    timeText,
                    endTime < 0 ? 0 : endTime);
            // The tag is set before start() so the next bind of this view can find and cancel this
            // countdown.
            timeText.setTag(countDownUtil);
            countDownUtil.start();
        }

        TextView ignoreText = helper.getView(R.id.tv_ignore);
        TextView helpText = helper.getView(R.id.tv_help_bargin);
        // State 2 disables both buttons and shows the iv_bargined image; any other state goes to
        // the else branch.
        if (item.getState() == 2) {
            //点击无效果
            ignoreText.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            helpText.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            helpText.setTextColor(mContext.getResources().getColor(R.color.light_gray));
            helper.getView(R.id.iv_bargined).setVisibility(View.VISIBLE);
            // Listeners left from an earlier bind stay attached, but a non-clickable view ignores
            // taps.
            ignoreText.setClickable(false);
            helpText.setClickable(false);
        } else {
            // 恢复默认背景
            helper.getView(R.id.iv_bargined).setVisibility(View.GONE);
            helpText.setTextColor(mContext.getResources().getColor(R.color.white));
            ignoreText.setBackgroundResource(R.drawable.btn_gray_selector);
            helpText.setBackgroundResource(R.drawable.bg_pink_red_bt_select);
            // View.setOnClickListener also marks the view clickable again, which undoes
            // setClickable(false) left by an earlier state-2 bind.
            ignoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClick != null) {
                        // 忽略
                        mClick.ignoreClick(helper.getAdapterPosition(), item.getActivityCutpriceTopicId());
                    }
                }
            });
            helpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClick != null) {
                        // 帮助砍价
                        mClick.barginClick(helper.getAdapterPosition(), item.getActivityCutpriceTopicId());
                    }
                }
            });
        }
    }

    /**
     * Receivers get the current adapter position and the bargain topic id of the tapped row.
     */
    public interface Click {
        void barginClick(int position, String id);

        void ignoreClick(int position, String id);
    }

    public void setClick(Click click) {
        mClick = click;
    }
}
