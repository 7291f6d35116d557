/*
 * Binds brand entries into rows of item_brand_view, showing a title, an introduction and a list
 * image. Each text and the image path pass through EmptyUtil.checkString before they are set.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.BrandListBean;

import java.util.List;

public class MainBrandsFragmentAdapter extends BaseQuickAdapter<BrandListBean, BaseViewHolder> {

    public MainBrandsFragmentAdapter(List<BrandListBean> data) {
        super(R.layout.item_brand_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean item) {
        //标题
        helper.setText(R.id.tv_brand_title, EmptyUtil.checkString(item.getTitles()));
        // The introduction goes into the message view below the title.
        helper.setText(R.id.tv_brand_msg, EmptyUtil.checkString(item.getIntroduce()));
        //加载图片
        ImageLoader.load((ImageView) helper.getView(R.id.iv_brand_img), EmptyUtil.checkString(item.getListImg()));
    }

}
