/*
 * Binds product entries into rows laid out by item_jifun_exchange. Each row shows the name, the
 * minimum sale amount, the market price and the sale count, each number formatted through a string
 * resource. The entry's image is loaded from its path.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.JifunListBean;

import java.util.List;

public class JifunAdapter extends BaseQuickAdapter<JifunListBean, BaseViewHolder> {

    public JifunAdapter(@Nullable List<JifunListBean> data) {
        super(R.layout.item_jifun_exchange, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifunListBean item) {
        // The description is always cleared to an empty string, and each number goes through
        // String.valueOf before it becomes a format argument.
        helper.setText(R.id.jifun_description,"")
                .setText(R.id.jifun_name,item.getProductName())
                .setText(R.id.jifun_minus,mContext.getString(R.string.minus_jifun,String.valueOf(item.getMinSaleJifun())))
                .setText(R.id.jifun_price,mContext.getString(R.string.yuan1,String.valueOf(item.getMarketPrice())))
                .setText(R.id.jifun_exchange_count,mContext.getString(R.string.have_exchange,String.valueOf(item.getSaleCounts())));
        //加载图片
        ImageLoader.load((ImageView)helper.getView(R.id.jifun_iv),item.getImagePath());
        // The market price is drawn struck through, and setFlags replaces every paint flag, so the
        // anti-alias flag is included again in the same mask.
        TextView originPrice =helper.getView(R.id.jifun_price);
        originPrice.getPaint().setAntiAlias(true);
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
