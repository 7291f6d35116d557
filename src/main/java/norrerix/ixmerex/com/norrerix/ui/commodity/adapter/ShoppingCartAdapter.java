/*
 * Shows the shopping cart as a two-level list built on BaseMultiItemQuickAdapter. TYPE_LEVEL_0
 * items are shop headers with a name and checkbox. TYPE_LEVEL_1 items are products with an image,
 * name, spec, price and quantity. The constructor maps each type to its layout, and convert casts
 * each item to the bean class for its holder's view type. Each checkbox gets one listener instance
 * shared by every row of its kind.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.ShoppingCartListBean;

/**
 * 购物车列表
 */
public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * These values must match the type each entity reports. convert switches on the view type and
     * casts, so a mismatch throws ClassCastException.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * One instance serves every product row, so the handler receives only the CompoundButton and
     * must find the row from that view.
     */
    private CompoundButton.OnCheckedChangeListener commodityListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        }
    };

    /**
     * Shared by every shop header checkbox in the same way.
     */
    private CompoundButton.OnCheckedChangeListener shopListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        }
    };

    public ShoppingCartAdapter(List<MultiItemEntity> data) {
        super(data);
        // Headers use item_shopping_cart_head and products use item_shopping_cart. Each id looked
        // up in convert must exist in the layout for its type.
        addItemType(TYPE_LEVEL_0, R.layout.item_shopping_cart_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_shopping_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // This cast holds only if every type-0 entity is a ShoppingCartListBean.
                ShoppingCartListBean cartListBean = (ShoppingCartListBean) item;

                helper.setText(R.id.tv_shopping_name, cartListBean.getShopName());

                CheckBox cbShop = helper.getView(R.id.cb_shopping_cart);
                cbShop.setOnCheckedChangeListener(shopListener);
                break;
            case TYPE_LEVEL_1:
                // This cast holds only if every type-1 entity is a CartProductsBean.
                ShoppingCartListBean.CartProductsBean cartProductsBean = (ShoppingCartListBean.CartProductsBean) item;

                ImageLoader.load((ImageView) helper.getView(R.id.iv_commodity_img), EmptyUtil.checkString(cartProductsBean.getImagePath()));
                helper.setText(R.id.tv_commodity_info, EmptyUtil.checkString(cartProductsBean.getProductName()));

                helper.setText(R.id.tv_commodity_info_detail, EmptyUtil.checkString(cartProductsBean.getSpecsStr()));

                // The minimum sale price is formatted to two decimals by MathUtil and then placed
                // into the yuan1 string resource.
                helper.setText(R.id.tv_commodity_price, mContext.getString(R.string.yuan1, EmptyUtil.checkString(MathUtil.twoDecimalPlacesToString(cartProductsBean.getMinSalePrice()))));

                helper.setText(R.id.pop_commodity_count, String.valueOf(cartProductsBean.getCartNum()));

                CheckBox cbCommodity = helper.getView(R.id.cb_commodity_select);
                cbCommodity.setOnCheckedChangeListener(commodityListener);

                break;
        }
    }
}
