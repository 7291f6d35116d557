/*
 * Binds article rows with title, summary, praise and click counts and a cover image. Rows whose
 * showSort is 9 get a trailing icon and a different background. The other branch clears both,
 * since recycled rows may still carry them from an earlier bind.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.EarnMoneyBean;

import java.util.List;

public class EarnMoneyAdapter extends BaseQuickAdapter<EarnMoneyBean, BaseViewHolder> {

    public EarnMoneyAdapter(@Nullable List<EarnMoneyBean> data) {
        super(R.layout.item_news_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnMoneyBean item) {
        ImageView imageView = helper.getView(R.id.iv_brand_img);
        TextView textView = helper.getView(R.id.tv_brand_title);
        // A showSort of 9 puts ic_top to the right of the title, 4 dp from the text, and sets the
        // background color instead of the selector.
        if (9 == item.getShowSort()) {
            textView.setCompoundDrawablePadding(ScreenUtil.dp2px(mContext, 4));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_top, 0);
            helper.getView(R.id.layout).setBackgroundResource(R.color.background);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_white_item_selector);
        }
        helper.setText(R.id.tv_brand_title, EmptyUtil.checkString(item.getTitles()));
        helper.setText(R.id.tv_brand_msg, EmptyUtil.checkString(item.getIntroduce()));
        // Appending an empty string turns the count into text, so setText takes the CharSequence
        // overload rather than reading the number as a string resource id.
        helper.setText(R.id.tv_star, item.getPraiseNum() + "");
        helper.setText(R.id.tv_read_num, item.getClickNum() + "");
        ImageLoader.load(imageView, EmptyUtil.checkString(item.getNewsImg()));
    }
}
