/*
 * Binds news entries into rows of item_news_view. It reuses the brand view ids for the title,
 * introduction and image, and adds praise and click counts.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NewsListBean;

import java.util.List;

public class MainNewsFragmentAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public MainNewsFragmentAdapter(List<NewsListBean> data) {
        super(R.layout.item_news_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        //标题
        helper.setText(R.id.tv_brand_title, EmptyUtil.checkString(item.getTitles()));
        // The praise and click counts below are concatenated with an empty string so setText gets
        // text and does not treat the int as a resource id.
        helper.setText(R.id.tv_brand_msg, EmptyUtil.checkString(item.getIntroduce()));
        //点赞数
        helper.setText(R.id.tv_star, item.getPraiseNum() + "");
        //点击数
        helper.setText(R.id.tv_read_num, item.getClickNum() + "");
        //加载图片
        ImageLoader.load((ImageView) helper.getView(R.id.iv_brand_img), EmptyUtil.checkString(item.getNewsImg()));
    }

}
