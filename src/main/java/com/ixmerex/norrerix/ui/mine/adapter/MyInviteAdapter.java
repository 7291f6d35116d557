/*
 * Lists invited users with a name, a reward text built by getReward from the invite status, and an
 * avatar. Status 1 rows load the avatar through Glide directly with a grayscale transformation and
 * a default placeholder and error image. Every other status goes through the shared ImageLoader
 * with its circle configuration.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.net.image.transformation.GrayscaleTransformation;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.MyInviteBean;

import java.util.List;

public class MyInviteAdapter extends BaseQuickAdapter<MyInviteBean, BaseViewHolder> {

    public MyInviteAdapter(@Nullable List<MyInviteBean> data) {
        super(R.layout.item_my_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteBean item) {
        helper.setText(R.id.name, item.getSharpUser())
              .setText(R.id.state, getReward(item));
        // The grayscale path caches the source image on disk and requests high priority; both
        // paths pass the head URL through checkString before loading.
        if (item.getStatus() == 1) {
            Glide.with(mContext)
                 .load(EmptyUtil.checkString(item.getSharpUserHead()))
                 .error(R.mipmap.icon_default)
                 .placeholder(R.mipmap.icon_default)
                 .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                 .priority(Priority.HIGH)
                 .bitmapTransform(new GrayscaleTransformation(mContext))
                 .into((ImageView) helper.getView(R.id.iv));
        } else {
            ImageLoader.load((ImageView) helper.getView(R.id.iv), EmptyUtil.checkString(item.getSharpUserHead()), ImageLoader.circleConfig);
        }
    }

    /**
     * Maps status 1 and 2 to a text carrying the point amount, e.g. 50 points at status 2 gives
     * "已送50积分". Status 3 maps to a fixed text, and any other status maps to an empty string.
     */
    private String getReward(MyInviteBean item) {
        String content = "";
        switch (item.getStatus()) {
            case 1:
                content = "预送" + item.getGetJifun() + "积分";
                break;
            case 2:
                content = "已送" + item.getGetJifun() + "积分";
                break;
            case 3:
                content = "作废";
                break;
        }
        return content;
    }
}
