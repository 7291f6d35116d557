/*
 * Renders a cart as one flat list that mixes shop header rows (type 0, ShoppingCartListBean) and
 * product rows (type 1, CartProductsBean). The isEdit flag switches every selector icon between
 * the delete mark and the checkout check state. In edit mode, selector clicks toggle delete flags
 * locally and redraw the list. Outside edit mode, those clicks go to the ActionListener, which
 * also gets quantity steps of +1 or -1 kept within 1 to 200. Each clickable view is tagged with
 * its row's bean during convert, so the click listeners read the bean back from the view.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.ShoppingCartListBean;

import java.util.List;

public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View types returned by the entities; the constructor maps 0 to the shop header layout and 1
     * to the product row layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * Called without a null check in both click handlers, so it must be given whenever clicks can
     * happen outside edit mode.
     */
    private ActionListener actionListener;
    /**
     * Starts false, meaning checkout selection mode; only setEdit changes it.
     */
    private boolean isEdit;


    public ShoppingCartAdapter(List<MultiItemEntity> data, ActionListener actionListener) {
        super(data);
        this.actionListener = actionListener;
        addItemType(TYPE_LEVEL_0, R.layout.item_shopping_cart_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_shopping_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // The item is cast by its view type, so an entity's item type must match its class or the
        // cast throws.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                ShoppingCartListBean shoppingCartListBean = (ShoppingCartListBean) item;
                helper.setText(R.id.tv_shopping_name, shoppingCartListBean.getShopName());

                ImageView cbShop = (ImageView) helper.getView(R.id.cb_shopping_cart);

                // The tag must be set before any click can reach headOnClickListener, which reads
                // the shop bean from it.
                cbShop.setTag(shoppingCartListBean);
                if (isEdit) {
                    // In edit mode the shop icon shows as selected if the shop itself or any
                    // sub-level delete flag is set.
                    if (shoppingCartListBean.isDelete() || shoppingCartListBean.isSubDelete())
                        cbShop.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                    else cbShop.setImageResource(R.mipmap.ic_shoppingcart_payment);
                } else {
                    // In checkout mode both the shop's own check and isSubChecked must be true for
                    // the selected icon.
                    if (shoppingCartListBean.isCheck() && shoppingCartListBean.isSubChecked()) {
                        cbShop.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                    } else cbShop.setImageResource(R.mipmap.ic_shoppingcart_payment);
                }
                cbShop.setOnClickListener(headOnClickListener);
                break;
            case TYPE_LEVEL_1:
                //商品
                ShoppingCartListBean.CartProductsBean cartProductsBean = (ShoppingCartListBean.CartProductsBean) item;
                ImageLoader.load((ImageView) helper.getView(R.id.iv_commodity_img), EmptyUtil.checkString(cartProductsBean.getImagePath()));
                helper.setText(R.id.tv_commodity_info, EmptyUtil.checkString(cartProductsBean.getProductName()));
                helper.setText(R.id.tv_commodity_info_detail, EmptyUtil.checkString(cartProductsBean.getSpecsStr()));
                helper.setText(R.id.pop_commodity_count, String.valueOf(cartProductsBean.getCartNum()));

                TextView tvPrice
                        = (TextView) helper.getView(R.id.tv_commodity_price);
                double price = cartProductsBean.getMinSalePrice();
                // A zero price hides the price view, and a zero jifun value hides the jifun view,
                // so a row can show price, jifun, both or neither.
                if (price == 0){
                    tvPrice.setVisibility(View.GONE);
                }else {
                    tvPrice.setVisibility(View.VISIBLE);
                    // setText replaces text left from a recycled row, then append adds the price
                    // from MathUtil.twoDecimalPlacesToString inside the yuan1 format.
                    tvPrice.setText(R.string.yuan2);
                    tvPrice.append(mContext.getString(R.string.yuan1, MathUtil.twoDecimalPlacesToString(price)));
                }

                TextView jifun = (TextView) helper.getView(R.id.tv_commodity_jifun);
                int jifunVal = cartProductsBean.getMinSaleJifun();
                if (jifunVal == 0){
                    jifun.setVisibility(View.GONE);
                }else {
                    jifun.setVisibility(View.VISIBLE);
                    jifun.setText(R.string.integral_s);
                    jifun.append(String.valueOf(cartProductsBean.getMinSaleJifun()));
                }


                ImageView cb_commodity_select = (ImageView) helper.getView(R.id.cb_commodity_select);
                // The selector, minus and add views all carry the same product bean, which
                // onClickListener tells apart by view id.
                cb_commodity_select.setTag(cartProductsBean);

                ImageView imageView = (ImageView) helper.getView(R.id.pop_commodity_minus);

                // Same icon choice as the header, but using only the product's own delete or check
                // flag.
                if (isEdit) {
                    if (cartProductsBean.isDelete())
                        cb_commodity_select.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                    else cb_commodity_select.setImageResource(R.mipmap.ic_shoppingcart_payment);
                } else {
                    if (cartProductsBean.isCheck()) {
                        cb_commodity_select.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                    } else
                        cb_commodity_select.setImageResource(R.mipmap.ic_shoppingcart_payment);
                }


                cb_commodity_select.setOnClickListener(onClickListener);

                imageView.setTag(cartProductsBean);
                imageView.setOnClickListener(onClickListener);

                ImageView ivAdd = (ImageView) helper.getView(R.id.pop_commodity_add);
                ivAdd.setTag(cartProductsBean);
                ivAdd.setOnClickListener(onClickListener);
                break;
            default:
                break;
        }

    }

    private View.OnClickListener headOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ShoppingCartListBean shoppingCartListBean = (ShoppingCartListBean) view.getTag();
            switch (view.getId()) {
                case R.id.cb_shopping_cart:
                    if (isEdit) {
                        // Each product first gets the opposite of the shop's current delete flag,
                        // and only then is the shop flag flipped, so all of them end equal. For
                        // example, a shop at false sets its products to true and then becomes
                        // true. Flipping the shop first would give the products the old value.
                        for (ShoppingCartListBean.CartProductsBean cartProductsBean : shoppingCartListBean.getCartProducts()) {
                            cartProductsBean.setDelete(!shoppingCartListBean.isDelete());
                        }
                        shoppingCartListBean.setDelete(!shoppingCartListBean.isDelete());
                        // A full redraw is needed because the header and every product row of that
                        // shop changed.
                        notifyDataSetChanged();
                    } else
                        actionListener.onShopCheckListener(shoppingCartListBean);
                    break;

            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ShoppingCartListBean.CartProductsBean cartProductsBean = (ShoppingCartListBean.CartProductsBean) view.getTag();
            switch (view.getId()) {
                case R.id.cb_commodity_select:
                    if (isEdit) {
                        cartProductsBean.setDelete(!cartProductsBean.isDelete());
                        notifyDataSetChanged();
                    } else
                        actionListener.onCheckListener(cartProductsBean);
                    break;

                case R.id.pop_commodity_add:
                    // Add is forwarded only below 200 and minus only above 1. At 200, add is
                    // ignored; at 1, minus is ignored. cartNum itself is not changed here.
                    if (cartProductsBean.getCartNum() < 200)
                        actionListener.onEditListener(cartProductsBean, 1);
                    break;
                case R.id.pop_commodity_minus:
                    if (cartProductsBean.getCartNum() > 1)
                        actionListener.onEditListener(cartProductsBean, -1);
                    break;
            }
        }
    };


    /**
     * Stores the checked state as 1 or 0 on the product bean taken from the view's tag.
     */
    private CompoundButton.OnCheckedChangeListener commodityListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            ShoppingCartListBean.CartProductsBean shopchild = (ShoppingCartListBean.CartProductsBean) compoundButton.getTag();
            shopchild.setIscheck(isChecked ? 1 : 0);
        }
    };

    /**
     * Sets the shop and every product in it to the same 1 or 0 check value, then redraws so all
     * their icons match.
     */
    private CompoundButton.OnCheckedChangeListener shopListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            ShoppingCartListBean shop = (ShoppingCartListBean) compoundButton.getTag();
            shop.setIscheck(isChecked ? 1 : 0);

            for (ShoppingCartListBean.CartProductsBean shopchild : shop.getCartProducts()) {
                shopchild.setIscheck(isChecked ? 1 : 0);
            }
            notifyDataSetChanged();
        }
    };


    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Redraws so every selector switches between showing delete flags and check flags.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for actions outside edit mode; from this adapter, count is always +1 or -1, never
     * an absolute quantity.
     */
    public interface ActionListener {

        public void onEditListener(ShoppingCartListBean.CartProductsBean shopchild, int count);

        public void onCheckListener(ShoppingCartListBean.CartProductsBean shopchild);

        public void onShopCheckListener(ShoppingCartListBean shop);
    }
}
