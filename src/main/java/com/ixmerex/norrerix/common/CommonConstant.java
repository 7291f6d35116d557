/*
 * Shared string keys and int markers held as compile-time constants, with no methods or state;
 * callers get their own copies of the values when they are compiled.
 */
package com.ixmerex.norrerix.common;

public class CommonConstant {
    /**
     * All eleven string values here are distinct, so none collides with another when used as a
     * lookup key.
     */
    public static final String ORDER_TYPE = "order_type";
    public static final String INVOICE_BEAN = "invoice";
    public static final int MORE = 16;//显示更多按钮的标记
    public static final String KEY_WELCOME_PAGE = "key_welcome_page"; //引导页的key
    public static final String KEY_WELCOME_CLICK_OBJECT = "key_welcome_page_object"; //引导页对象的key
    public static final int  MODIFICATION_NICK_SUCCEED = 2000;

    public static final String SHOPPING_LIST = "shopping_list";
    public static final String ORDER_PRODUCT_ID = "product_bean";
    public static final String TYPE_SHOPPING_CART = "shopping_cart";
    public static final String TYPE_ORDER_NOW = "order_now";
    public static final String ADDRESS_ID = "addressId";
    public static final String ADD_SHOPPING_CART = "add_shopping_cart";
    public static final String PRODUCT_COUNT = "product_count";
}
