/*
 * Collects the fixed action names that select server operations, each a compile-time String
 * constant with its own trailing label. The constants are grouped loosely by area: shopping cart
 * and products, home layout and listings, account and login, news, orders and coupons, and
 * addresses. None are computed, so editing a value changes the request the server receives
 * wherever that constant is used.
 */
package norrerix.ixmerex.com.norrerix.common;

public class ApiConstant {
    public static final String SHOPPING_CART_LIST = "ylzw_product_cartList";                 //购物车
    public static final String PRODUCT_SHOW = "ylzw_product_show";                           //商品详情
    public static final String ACTION_UPDATE_SHOPCART = "ylzw_product_cartEdit";          //添加删除编辑购物车
    public static final String ACTION_GET_MAIN_BANNER = "rest_banners_list";//首页banner
    public static final String ACTION_GET_MAIN_ITEM = "rest_layout_list";//布局
    public static final String ACTION_GET_RANK = "rest_tbk_coupon_rankList";//排行榜
    public static final String ACTION_GET_MAIN_LIST_DATA = "tbk_item_get";//首页布局列表内容
    public static final String ACTION_GET_DISCOUNT_LIST_DATA = "tbk_dg_item_coupon_get";//超级惠物
    public static final String ACTION_GET_UATM_FAVORITES_ITEM = "tbk_uatm_favorites_item_get";//专题
    public static final String ACTION_SEARCH_HOT = "rest_product_keySelect";//热门搜索
    public static final String ACTION_SEARCH_HOT_COUPON = "rest_product_quanSelect";//热门优惠劵

    public static final String REGISTER = "rest_user_register";//注册
    public static final String EXISTS_ACCOUNT = "rest_user_existsAccount";//验证账号
    public static final String SEND_CODE = "rest_user_sendCode";//发送验证码
    public static final String CODE_LOGIN = "ylzw_user_login_code";//验证码登录
    public static final String LOGIN = "rest_user_login_pwd";//登录

    public static final String ACTION_GET_SCROLL_AD_LIST = "rest_news_list_index";//新闻快讯滚动广告，需要showClass【showTag】内容

    public static final String ACTION_GET_PRODUCT_LIST = "ylzw_product_list";//商品列表

    /**
     * This value is the one named in the doc of ApiService.getOrderInfo, whose request also
     * carries the product id and quantity fields.
     */
    public static final String ACTION_GET_ORDER_INFO = "ylzw_product_orderGoods";//确定下单页面
    public static final String ACTION_COMMIT_ORDER = "ylzw_order_addNow";//立即购买生成订单
    public static final String ACTION_GET_NEWSFLASH_LIST = "rest_news_list_bulletin";//新闻快讯列表
    public static final String ACTION_GET_AVAILABLE = "ylzw_coupon_list";//可领取的优惠券
    public static final String ACTION_COMMIT_CART_ORDER = "ylzw_order_addCart";//结算购物车生成订单
    public static final String ACTION_PAY_WAY = "ylzw_order_payType";//获取支付方式
    /**
     * In ApiService, the address calls for set-default and delete take only an id, add takes the
     * full address without an id, and update takes the id followed by the same fields as add.
     */
    public static final String ACTION_ADDRESS_SET_DEFAULT = "ylzw_address_setDefault";//设置默认地址
    public static final String ACTION_ADDRESS_DELETE = "ylzw_address_delete";//删除地址
    public static final String ACTION_ADDRESS_ADD = "ylzw_address_add";//新增地址
    public static final String ACTION_ADDRESS_LIST = "ylzw_address_list";//地址列表
    public static final String ACTION_ADDRESS_UPDATE = "ylzw_address_update";//更新地址
    public static final String ACTION_ADDRESS_GET_DEFAULT = "ylzw_address_getDefault";//获取默认地址

}
