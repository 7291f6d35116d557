/*
 * Fills one news row per NewsflashBean. BaseQuickAdapter inflates the given layout for each row
 * and calls convert with its item, which sets the title, introduction, view count and praise
 * count, then loads the news image into the row.
 */
package norrerix.ixmerex.com.norrerix.ui.newsflash.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.NewsflashBean;

public class NewsflashAdapter extends BaseQuickAdapter<NewsflashBean, BaseViewHolder> {

    public NewsflashAdapter(@LayoutRes int layoutResId, @Nullable List<NewsflashBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsflashBean item) {

        helper.setText(R.id.newsflash_name, item.getTitles())
                .setText(R.id.newsflash_description, item.getIntroduce())
                .setText(R.id.newsflash_look, String.valueOf(item.getClickNum()))
                .setText(R.id.newsflash_parse, String.valueOf(item.getPraiseNum()));

        ImageLoader.load((ImageView) helper.getView(R.id.newsflash_iv), item.getNewsImg());
    }
}
