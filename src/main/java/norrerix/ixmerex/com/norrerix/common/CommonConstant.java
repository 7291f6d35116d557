/*
 * Shared string keys and integer flags, so the sender and the receiver of an extra or stored value
 * use the same spelling.
 */
package norrerix.ixmerex.com.norrerix.common;

public class CommonConstant {
    public static final int MORE = 0x10;
    public static final String TYPE_ORDER_NOW = "order_now"; //立即购买
    public static final String TYPE_SHOPPING_CART = "shopping_cart";  //来自购物车
    public static final String ORDER_TYPE = "order_type";
    public static final String ADD_SHOPPING_CART = "add_shopping_cart";
    public static final String SHOPPING_LIST = "shopping_list";
    public static final String ORDER_PRODUCT_ID = "product_bean";
    public static final String PRODUCT_COUNT = "product_count";
    /**
     * Same text as the extra name ChooseAddressActivity reads with getStringExtra, so the two must
     * stay in step.
     */
    public static final String ADDRESS_ID = "addressId";
    public static final String INVOICE_BEAN = "invoice";

    public static final String KEY_USER_BEAN = "keyUserBean";//用户Bean
    public static final String KEY_TOKEN = "keyToken";//Token
    public static final String KEY_LOGIN_STATUS = "loginStatus";//登录状态
    public static final String KEY_USER_PHONE = "keyUserPhone";//用户手机号

    public static final int STATUS_LOGGED_IN = 100;
}
