/*
 * Binds each news item to a row: its title, introduction, view count and praise count as text, and
 * its news image loaded into the row's image view.
 */
package com.ixmerex.norrerix.ui.newsflash.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NewsflashBean;

import java.util.List;

public class NewsflashAdapter extends BaseQuickAdapter<NewsflashBean, BaseViewHolder> {
    /**
     * The layout and the starting list go straight to the base adapter; the annotation allows the
     * list to be null.
     */
    public NewsflashAdapter(@LayoutRes int layoutResId, @Nullable List<NewsflashBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsflashBean item) {
        // The counts are turned into strings because an int argument would pick the
        // string-resource overload of setText.
        helper.setText(R.id.newsflash_name, item.getTitles())
                .setText(R.id.newsflash_description, item.getIntroduce())
                .setText(R.id.newsflash_look, String.valueOf(item.getClickNum()))
                .setText(R.id.newsflash_parse, String.valueOf(item.getPraiseNum()));
        ImageView imageView = helper.getView(R.id.newsflash_iv);
        ImageLoader.load(imageView, item.getNewsImg());
    }
}
