/*
 * Binds each NewsflashBean to an item_paper row: it loads the image through ImageLoader and fills
 * the title, click count and praise count.
 */
package com.ixmerex.norrerix.ui.newsearch.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NewsflashBean;

import java.util.List;

/**
 * 描述: 文章adapter
 */
public class PaperAdapter extends BaseQuickAdapter<NewsflashBean,BaseViewHolder> {
    public PaperAdapter(@Nullable List<NewsflashBean> data) {
        // The list passed in may be null; rows are created from the item_paper layout.
        super(R.layout.item_paper,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsflashBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        ImageLoader.load(imageView, item.getNewsImg());

        // Appending "" turns the numeric counts into strings, so they are set as text.
        helper.setText(R.id.title, item.getTitles())
                .setText(R.id.watch, item.getClickNum() + "")
                .setText(R.id.thumb_up, item.getPraiseNum() + "");
    }
}
