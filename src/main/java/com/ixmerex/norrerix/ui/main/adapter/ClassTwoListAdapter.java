/*
 * Binds second-level category rows, each showing the category name and its logo image, with no
 * click handling or state of its own.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.ClassBean;

import java.util.List;

public class ClassTwoListAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    public ClassTwoListAdapter(@Nullable List<ClassBean> data) {
        super(R.layout.class_twolist_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        helper.setText(R.id.tv, EmptyUtil.checkString(item.getCategoryName()));
        // The logo is loaded with the cornersConfig option, unlike the plain load calls used by
        // the other row adapters.
        ImageLoader.load((ImageView) helper.getView(R.id.iv), EmptyUtil.checkString(item.getLogoImg()), ImageLoader.cornersConfig);
    }
}
