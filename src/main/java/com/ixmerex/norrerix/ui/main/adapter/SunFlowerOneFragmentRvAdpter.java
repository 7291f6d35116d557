/*
 * Binds each SunFlowerBean to one list row: it sizes the cover image from the item's note, loads
 * the cover and a circular head image, and fills the description, name and like-count texts. Rows
 * are made non-recyclable, so a row whose note gives no size is never reused with a height set for
 * another item.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.SunFlowerBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

public class SunFlowerOneFragmentRvAdpter extends BaseQuickAdapter<SunFlowerBean, BaseViewHolder> {
    Random rand = new Random();

    public SunFlowerOneFragmentRvAdpter(@Nullable List<SunFlowerBean> data) {
        super(R.layout.fragment_sunflower_recycleview_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SunFlowerBean item) {
        //note 为"宽,高"，按宽高比和半个屏幕宽度计算封面高度
        helper.setIsRecyclable(false);
        ImageView cover = helper.getView(R.id.iv_big_photo);
        // A note without a comma splits to one element, and "3," also splits to one because
        // trailing empty parts are dropped, so sizing is skipped and the height stays as inflated.
        String[] sun = EmptyUtil.checkString(item.getNote()).split("\\,");
        if (sun != null && sun.length == 2) {
            // Integer.valueOf throws NumberFormatException if either part is not an integer.
            int width = Integer.valueOf(EmptyUtil.checkString(sun[0], "1"));
            int hight = Integer.valueOf(EmptyUtil.checkString(sun[1], "1"));
            // The width-to-height ratio is floored to two decimals, so a note of "3,4" gives 0.75.
            double x = BigDecimal.valueOf(width).divide(BigDecimal.valueOf(hight), 2, BigDecimal.ROUND_FLOOR).doubleValue();
            // Half of the screen width minus 20dp, divided by the ratio and floored: if the screen
            // is 1080 px and 20dp is 60 px, then (1080-60)/2 = 510 and 510/0.75 = 680. A ratio
            // that floors to 0, such as "1,200", divides by one, so the height equals the half
            // width.
            int coverHight = BigDecimal.valueOf((ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 20)) / 2).divide(x == 0 ? BigDecimal.ONE : BigDecimal.valueOf(x), 1, BigDecimal.ROUND_FLOOR).intValue();
            cover.getLayoutParams().height = coverHight;
        }
        ImageLoader.load(cover, EmptyUtil.checkString(item.getNewsImg()),  ImageLoader.defaultConfig);

        ImageLoader.load((ImageView) helper.getView(R.id.iv_head),
                EmptyUtil.checkString(item.getAddAdminLogo()), ImageLoader.circleConfig);

        // Prefixing "" turns the praise count into text before it is set.
        helper
                .setText(R.id.tv_description, EmptyUtil.checkString(item.getTitle()))
                .setText(R.id.tv_name, EmptyUtil.checkString(item.getAddAdmin()))
                .setText(R.id.tv_likenumer, EmptyUtil.checkString("" + item.getPraiseNum()));

    }
}
