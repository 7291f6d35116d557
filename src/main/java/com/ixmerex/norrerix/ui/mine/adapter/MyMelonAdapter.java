/*
 * Shows the user's shared invites as rows of a circular avatar, a name and a points text, and
 * chooses what to fill from the invite status.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.SharedBean;

import java.util.List;

public class MyMelonAdapter extends BaseQuickAdapter<SharedBean, BaseViewHolder> {
    public MyMelonAdapter(@Nullable List<SharedBean> data) {
        super(R.layout.mine_layout_mymelone_item, data);
    }

    /**
     * Only statuses 2 and 1 fill the row; any other status leaves it blank. Both load avatar and
     * name the same way and differ only in the prefix, e.g. 30 points at status 1 shows "预送30积分".
     */
    @Override
    protected void convert(BaseViewHolder helper, SharedBean item) {
        // Fetched once and used by all three branches. Each branch loads into it, so a recycled
        // row never keeps an earlier avatar.
        ImageView view = (ImageView) helper.getView(R.id.iv_head);
        int status = item.getStatus();
        if (status == 2) {
            //已送
            ImageLoader.load(view, EmptyUtil.checkString( item.getSharpUserHead()), ImageLoader.circleConfig);
            helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getSharpUser()));
            helper.setText(R.id.tv_integral, "已送" + item.getGetJifun() + "积分");

        }else if (status==1){
            //预送
            ImageLoader.load(view, EmptyUtil.checkString( item.getSharpUserHead()), ImageLoader.circleConfig);

            helper.setText(R.id.tv_name, EmptyUtil.checkString(item.getSharpUser()));
            helper.setText(R.id.tv_integral, "预送" + item.getGetJifun() + "积分");

        } else {
            // Loading an empty URL and clearing both texts resets a recycled row, which may still
            // show values bound for a status 1 or 2 item.
            ImageLoader.load(view, "", ImageLoader.circleConfig);
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_integral, "");
        }
    }
}
