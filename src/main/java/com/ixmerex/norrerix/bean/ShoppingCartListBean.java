/*
 * Models one cart shop and its products as a two-level list for the adapter library's expandable
 * view: the shop reports item type 0 and exposes its products as sub-items, each of type 1. At
 * both levels the checked state is an int, and only 1 counts as checked; the delete mark is a
 * plain boolean. isSubChecked and isSubDelete derive a whole-shop state from the products, and
 * both expect initData to have replaced a null product list first.
 */
package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One shop of the cart (rest_product_cartList), item type 0; its cartProducts are item type 1.
 * ischeck 1 means checked for settlement (kept by the server); delete is only the local edit mark.
 */
public class ShoppingCartListBean implements MultiItemEntity, IExpandable<ShoppingCartListBean.CartProductsBean> {
    private String id;
    private String shopName;
    private int ischeck;
    private boolean delete;
    private List<CartProductsBean> cartProducts;

    /**
     * Called once before the shop goes to the list: a shop without products gets an empty list.
     */
    public void initData() {
        // Leaves an existing list untouched, so calling it again keeps the products.
        if (cartProducts == null) {
            cartProducts = new ArrayList<>();
        }
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isCheck() {
        // Any value other than 1, including 0 or an unexpected 2, reads as unchecked.
        return ischeck == 1;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /**
     * True when every product is checked for settlement.
     */
    public boolean isSubChecked() {
        // With no products the loop never runs and the result is true, so an empty shop counts as
        // fully checked; a null list needs initData first.
        for (CartProductsBean p : cartProducts) {
            if (!p.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every product is marked for deletion.
     */
    public boolean isSubDelete() {
        // Same rule as isSubChecked: it stops at the first unmarked product, and an empty list
        // gives true.
        for (CartProductsBean p : cartProducts) {
            if (!p.isDelete()) {
                return false;
            }
        }
        return true;
    }

    public List<CartProductsBean> getCartProducts() {
        return cartProducts;
    }

    @Override
    public List<CartProductsBean> getSubItems() {
        // Returns the same list object as getCartProducts, so changes made through either show in
        // both.
        return cartProducts;
    }

    public static class CartProductsBean implements MultiItemEntity {
        private String id;
        private String productName;
        private String imagePath;
        private String specsStr;
        private double minSalePrice;
        private int minSaleJifun;
        private int cartNum;
        private int ischeck;
        private boolean delete;

        @Override
        public int getItemType() {
            // Must differ from the shop's type 0 so the adapter can tell the two levels apart.
            return 1;
        }

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getSpecsStr() {
            return specsStr;
        }

        public double getMinSalePrice() {
            return minSalePrice;
        }

        public int getMinSaleJifun() {
            return minSaleJifun;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public int getIscheck() {
            return ischeck;
        }

        public boolean isCheck() {
            return ischeck == 1;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }
    }
}
