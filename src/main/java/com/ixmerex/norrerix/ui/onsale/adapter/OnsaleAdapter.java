/*
 * Binds each OnsaleBean to one cell of the item_onsale layout inside a BaseQuickAdapter list. Each
 * cell shows the item's picture, title, formatted sales volume and price, and a marker icon on the
 * volume text that is chosen from the item's user type.
 */
package com.ixmerex.norrerix.ui.onsale.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OnsaleBean;

import java.util.List;

public class OnsaleAdapter extends BaseQuickAdapter<OnsaleBean,BaseViewHolder>{
    public OnsaleAdapter(@Nullable List<OnsaleBean> data) {
        super(R.layout.item_onsale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnsaleBean item) {

        ImageLoader.load((ImageView) helper.getView(R.id.onsale_iv),item.getPict_url());
        // Volume and price are formatted from string resources with one argument each, read
        // through the application-wide context, so the shown text follows those resource patterns.
        helper.setText(R.id.onsale_name,item.getTitle())
                .setText(R.id.onsale_volume, NorreRixApp.appContext.getString(R.string.have_sale,item.getVolume()))
                .setText(R.id.onsale_price,NorreRixApp.appContext.getString(R.string.price_with_unit,item.getLast_price()))
              ;

        TextView volumeTextView = (TextView) helper.getView(R.id.onsale_volume);
        // Only user_type 0 gets home_img_taobao, and any other value gets home_img_tianmao. The
        // zero arguments leave the left, top and bottom sides without a drawable.
        volumeTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,item.getUser_type() == 0 ? R.mipmap.home_img_taobao : R.mipmap.home_img_tianmao,0);
    }


}
