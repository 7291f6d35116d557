package com.ixmerex.norrerix.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.game.activity.WheelActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.rank.activity.RankActivity;

/**
 * Opens the screen a layout/banner entry points at. clickType picks the screen:
 * "h5" web page (clickUrl, or param), "taobao" Taobao page (clickUrl, item id in param),
 * "commodity" product detail (id in param), "rank" coupon ranking (param), "game" the prize
 * wheel, "brand" a brand's coupon goods (brand in param), "native" or "native:..." a
 * MagicActivity page (route in clickUrl, else clickType itself). Any other type opens nothing.
 */
public class IntentUtil {

    public static void intentToPage(Context context, IntentBean bean) {
        String type = bean.getClickType();
        String param = bean.getParam();
        if (type == null) return;
        Intent intent;
        if (type.equals("brand") || type.startsWith("native")) {
            intent = new Intent(context, MagicActivity.class);
            intent.putExtra("clickUrl", type.equals("brand") ? "native:TbkCouponLst"
                    : TextUtils.isEmpty(bean.getClickUrl()) ? type : bean.getClickUrl());
            intent.putExtra("extra", type.equals("brand") ? "brand" : EmptyUtil.checkString(bean.getExtra()));
            intent.putExtra("introduce", bean.getIntro());
            intent.putExtra("img", bean.getImgURL());
            intent.putExtra("content", bean.getContent());
        } else if (type.equals("h5")) {
            intent = new Intent(context, H5Activity.class);
            intent.putExtra("h5_url", bean.getClickUrl());
            intent.putExtra("introduce", bean.getIntro());
        } else if (type.equals("taobao")) {
            intent = new Intent(context, AliH5Activity.class);
            intent.putExtra("url", bean.getClickUrl());
            if (!TextUtils.isEmpty(param) && TextUtils.isDigitsOnly(param)) {
                intent.putExtra("itemID", Long.parseLong(param));
            }
        } else if (type.equals("commodity")) {
            intent = new Intent(context, CommodityActivity.class);
            intent.putExtra("id", param);
        } else if (type.equals("rank")) {
            intent = new Intent(context, RankActivity.class);
        } else if (type.equals("game")) {
            intent = new Intent(context, WheelActivity.class);
        } else {
            return;
        }
        intent.putExtra("param", param);
        intent.putExtra("title", bean.getTitle());
        context.startActivity(intent);
    }
}
