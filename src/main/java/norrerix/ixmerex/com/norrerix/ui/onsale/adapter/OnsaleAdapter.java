/*
 * Binds each on-sale item to a grid cell: its picture, title, sold count and price, plus a small
 * icon beside the sold count that depends on the item's user type.
 */
package norrerix.ixmerex.com.norrerix.ui.onsale.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;

import java.util.List;

import norrerix.ixmerex.com.norrerix.NorreRixApp;
import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.OnsaleBean;

public class OnsaleAdapter extends BaseQuickAdapter<OnsaleBean, BaseViewHolder> {

    public OnsaleAdapter(@LayoutRes int layoutResId,
            @Nullable List<OnsaleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnsaleBean item) {
        ImageView mImg = (ImageView) helper.getView(R.id.onsale_iv);
        ImageLoader.load(mImg, item.getPict_url());
        // The sold count and the price are formatted through string resources from the app
        // context, so their wording lives in resources.
        helper.setText(R.id.onsale_name, item.getTitle())
                .setText(R.id.onsale_volume, NorreRixApp.appContext.getString(R.string.have_sale,
                        item.getVolume()))
                .setText(R.id.onsale_price, NorreRixApp.appContext.getString(R.string.price_with_unit,
                        item
                        .getLast_price()));
        TextView tvVolume = (TextView) helper.getView(R.id.onsale_volume);
        // User type 0 selects one icon and any other value selects the second icon. The icon is
        // drawn to the right of the text, and the other three sides are left empty.
        tvVolume.setCompoundDrawablesWithIntrinsicBounds(0,0,item
                .getUser_type()==0? R.mipmap.home_img_taobao:R.mipmap.home_img_tianmao, 0);
    }
}
