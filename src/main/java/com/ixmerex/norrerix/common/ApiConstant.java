/*
 * Holds only public static final String constants for network calls and has no methods or state.
 * Most values are bare action names such as rest_order_list; a few are relative page paths under
 * m/, and four are full http URLs with a host. Because each is a constant set from a literal, Java
 * copies the value into every class that reads it, so changing one means recompiling its users.
 * Several names share one value, for example ACTION_GET_MAIN_ITEM and ACTION_LAYOUT_LIST, so
 * editing one leaves the other on the old action.
 */
package com.ixmerex.norrerix.common;

/**
 * 网络相关
 * ACTION_UPLOAD_URL 上传头像接口
 * ACTION_SHARE_URL_GOODS 分享商品链接主域名
 * ACTION_SHARE_URL 分享APP 链接主域名
 */
public class ApiConstant {

    //域名
    public static final String ACTION_SHARE_URL_GOODS = "http://share.example/share?type=sharepro";
    /**
     * Same host and path as ACTION_SHARE_URL_GOODS; only the type query value differs. The string
     * already contains a question mark, so any further parameter must be joined with an ampersand,
     * for example adding &id=5 to the end rather than ?id=5.
     */
    public static final String ACTION_SHARE_URL = "http://share.example/share?type=shareapp";

    /**
     * Third variant of the share link, differing from the two above only in its type value; since
     * all three share one host, moving the share service means editing all three strings.
     */
    public static final String ACTION_SHARE_GAME_URL = "http://share.example/share?type=sharegame";

    //上传接口(修改头像）
    public static final String URL_ABOUT_US = "m/infor/gzt_company_about";
    /**
     * Unlike the share links, this carries an explicit port and ends in a slash, so a path
     * appended to it must not start with another slash. It is kept apart from the action names
     * below, which hold no host at all.
     */
    public static final  String ACTION_UPLOAD_URL = "http://img.example:98/index.php/";

    //跳转的地址
    public static final String   URL_USER_AGREEMENT = "m/infor/gzt_deal_user";
    /**
     * Relative page path sharing the m/infor/ prefix with URL_ABOUT_US and URL_USER_AGREEMENT;
     * with no scheme or host it cannot be loaded on its own and must be joined to a base address.
     */
    public static final String URL_REGISTER =  "m/infor/gzt_deal_reg";//注册协议
    /**
     * Also relative, but directly under m/ rather than m/infor/, so building a page address from
     * the m/infor/ prefix plus a name cannot produce this one.
     */
    public static final String  URL_COUPON_TIPS= "m/faq";

    //获取验证码
    public static final String SEND_CODE = "rest_user_sendCode";

    //获取主页图片
    public static final String ACTION_GET_MAIN_BANNER = "rest_banners_list";
    //获取商品列表
    public static final String ACTION_GET_PRODUCT_LIST = "rest_product_list";

    //获取新闻简报列表
    public static final String ACTION_GET_NEWSFLASH_LIST = "rest_news_list_bulletin";

    //获取新闻简报
    public static final String ACTION_GET_NEWS_LIST = "rest_news_list_digest";
    //获取新闻资讯搜索列表
    public static final String ACTION_NEWS_DIGEST_SEARCH = "rest_news_digest_search";
    //首页一级二级分类
    public static final String ACTION_ONE_OR_TWO_LIST = "taobao_category_list";
    //首页一级
    public static final String ACTION_SUN_FLOWER = "rest_news_list_bulletin";
    //获取版本信息
    public static final String ACTION_GET_VERSION_INFO = "rest_version_update";
    /**
     * 用户相关
     */
    //注册
    public static final String REGISTER = "rest_user_register";  //先发验证码获取
    //用户密码登录
    public static final String LOGIN = "rest_user_login_pwd";
    //用户验证码登录
    public static final String CODE_LOGIN = "ylzw_user_login_code";
    //判断该账号是否注册了,用户账号
    public static final String EXISTS_ACCOUNT = "rest_user_existsAccount";
    //修改密码,只能通过验证码登录修改
    public static final String ACTION_UPDATE_PASSWORD = "rest_user_resetPwd";
    //我是卖家获取总积分，需用户token）
    public static final String ACTION_GET_INTEGRAL = "rest_user_jifunSeller";

    //获取用户资料，需用户token
    public static final String ACTION_GET_USER_INFO = "rest_user_token";
    //修改头像，需token，返回头像路径
    public static final String ACTION_UPDATE_HEAD = "rest_user_updateHead";

    //修改用户昵称，需token
    public static final String ACTION_MODIFICATION_NICK = "rest_user_updateNick";

    //修改密码，需要token,和用户原密码
    public static final String ACTION_MODIFICATION_PASSWORD = "rest_user_updateHead";


   //获取卖家积分
    public static final String ACTION_GET_JIFUN_SELLER = "rest_user_jifunSeller";
    /**
     * 我的收藏
     **/
    //我的积分列表
    public static final String ACTION_JIFUN_LIST = "rest_product_jifunList";
    //获取我的收藏
    public static final String ACTION_GET_COLLECT_LIST = "rest_favorites_list_1";
    //删除我的收藏
    public static final String ACTION_DELETE_COLLECT_LIST = "rest_favorites_delete_1";
    //加入我的收藏
    public static final String ACTION_ADD_COLLECT_LIST = "rest_favorites_add";

    /**
     * 地址相关
     */
    //获取用户地址列表，需用户token
    public static final String ACTION_ADDRESS_LIST = "rest_address_list";

    //删除用户地址
    public static final String ACTION_ADDRESS_DELETE = "rest_address_delete";

    //获取默认地址
    public static final String ACTION_ADDRESS_GET_DEFAULT = "rest_address_getDefault";

    //添加用户地址
    public static final String ACTION_ADDRESS_ADD = "rest_address_add";
    //修改用户地址

    public static final String ACTION_ADDRESS_UPDATE  ="rest_address_update";
    //设置默认地址
    public static final String ACTION_ADDRESS_SET_DEFAULT = "rest_address_setDefault";
    /**
     * 积分
     **/
    //获取积分记录列表，需用户token
    public static final String ACTION_JIFUN_RECORD_LIST = "rest_jifun_list";

    //用户签到，需用户token
    public static final String ACTION_JIFUN_SIGN = "rest_jifun_signIn";

    //用户是否签到，需用户token
    public static final String ACTION_IS_SIGN = "rest_jifun_isSign";

    /**
     * 购物车
     */
    //获取购物车列表
    public static final String SHOPPING_CART_LIST = "rest_product_cartList";

    //获取购物车列表当前有效商品数量
    public static final String ACTION_UPDATE_SHOPPCART_OF_SHOP = "rest_product_cartCheckByShow";
    //修改购物车数量,这块只算改数量
    public static final String ACTION_UPDATE_SHOPPCART = "rest_product_cartEdit";

    //删除购物车
    public static final String ACTION_DELETE_SHOPPCART = "rest_product_cartDel";
    //当前购物车全选
    public static final  String ACTION_ALL_CHOOSE_SHOPPCART = "rest_product_cartCheckAll";

    /**
     * 快递信息
     **/
    //获取快递信息
    public static final String ACTION_KD_MSG = "other_get_kd_msg";
    //商品详情
    public static final String PRODUCT_SHOW = "rest_product_show";

    //商品下单获取下单页面
    public static final String ACTION_GET_ORDER_INFO = "rest_product_orderGoods";

    //获取支付方式，需用户token
    public static final String ACTION_PAY_WAY = "rest_order_payType";
    //提交购物车订单
    public static final String ACTION_COMMIT_CART_ORDER = "rest_order_addCart";

    //提交订单，直接购买
    public static final String ACTION_COMMIT_ORDER = "rest_order_addNow";

    //获取运费信息，需用户token
    public static final String ACTION_FARE = "rest_product_freight_ip";

    //拼团（需token）
    public static final String ACTION_BARGIN = "rest_bargain_order_list";

    //参与别人砍价，需要token
    public static final String  action_help_bargin = "rest_bargain_goods_order_cut";
    //选择不砍价
    public static final String  action_no_ignore = "rest_bargain_goods_order_nocut";
    //客户端参与别人的拼团
    public static final String ACTION_HELP_BARGIN = "rest_bargain_goods_order_cut_msgs";
    //实时查询是否已经有拼团
    public static final String ACTION_CHECK_COMMODITY = "rest_bargain_goods_order_exists";
    //点击发起拼团,获取订单
    public static final String ACTION_GET_BARGIN_ORDER = "rest_bargain_goods_order_buy";
    //获取热门搜索
    public static final String ACTION_SEARCH_HOT = "rest_product_keySelect";
    //获取热门搜索搜券
    public static final String ACTION_SEARCH_HOT_COUPON = "rest_product_quanSelect";
    //获取要参与的拼团信息
    public static final String ACTION_BARGIN_HELPER = "rest_bargain_goods_order_help_cut_list";
    /**
     * 砍价
     **/
    //获取砍价列表
    public static final String ACTION_GET_BARGAIN_LIST = "rest_bargain_goods_list";

    //获取砍价规则
    public static final String ACTION_GET_RULE = "rest_bargain_rule";
    //获取拼团
    public static final String ACTION_GET_RANDOM_BARGAIN = "rest_bargain_goods_order";
    //获取指定商品订单
    public static final String ACTION_GET_C_RANDOM_BARGAIN = "rest_bargain_goods_order_again";

    //获取品牌列表
    public static final String ACTION_GET_BRAND_LIST = "rest_topic_list";

    //获取指导布局
    public static final String ACTION_GET_MAIN_ITEM = "rest_layout_list";

    //获取首页中间内容
    public static final String ACTION_GET_MAIN_LIST_DATA = "tbk_item_get";

    //获取首页中间商品优惠券内容
    public static final String ACTION_GET_DISCOUNT_LIST_DATA = "tbk_dg_item_coupon_get";

    //首页中间内容商品推广获取优惠券
    public static final String ACTION_HOME_ITEM_DATA = "tbk_dg_item_coupon_get";

    //获取订单列表
    public static final String ACTION_ORDER_LIST = "rest_order_list";

    //获取订单详情
    public static final String ACTION_ORDER_SHOW = "rest_order_show";

    //重新提交订单
    public static final String ACTION_ORDER_PAY_AGAIN = "rest_order_payAgain";

    //获取商品分类信息
    public static final String ACTION_LAYOUT_LIST = "rest_layout_list";

    //支付宝支付
    public static final String ACTION_ALI_PAY = "rest_order_zfb_pay";
    //取消支付
    public static final String ACTION_ORDER_CANCEL = "rest_order_cancel";
    //积分支付
    public static final String ACTION_INTRGRAL_PAY = "rest_order_jifen_pay";
    //完成订单
    public static final String ACTION_ORDER_FINISH = "rest_order_finish";
    //微信支付
    public static final String ACTION_WX_PAY = "rest_order_wx_pay";
    //获取应支付金额
    public static final String ACTION_ORDER_PAYSHOW = "rest_order_payShow";

    //获得轮播图的接口
    public static final String ACTION_GET_SCROLL_AD_LIST = "rest_news_list_index";

    /*
    * 系统消息
    * */
    public static final String ACTION_SYSTEM_INFO = "rest_info_show";
    /*
    * 积分中心
    * */
    public static final String ACTION_GET_RANK = "rest_tbk_coupon_rankList";//排行榜
    /**
     * The three rest_game_ actions form the lottery group; their values use mixed case after the
     * prefix, so they must be copied exactly, since a lower-cased value is a different string.
     */
    public static final String ACTION_GAME_WHEEL_INFO = "rest_game_lottoPrize";//抽奖信息
    /**
     * Differs from ACTION_GAME_WHEEL_INFO only by the trailing List, so the two are easy to swap
     * by mistake when editing.
     */
    public static final String ACTION_PRIZE_LIST = "rest_game_lottoPrizeList";//奖励列表
    /**
     * The value inserts My between lotto and PrizeList; otherwise it matches ACTION_PRIZE_LIST.
     */
    public static final String ACTION_PRIZE_RECORD_LIST = "rest_game_lottoMyPrizeList";//我的奖励记录
    /**
     * Belongs with the news actions by its rest_news_ prefix, although it sits in the
     * points-centre group.
     */
    public static final String ACTION_REST_NEWS_MAKE_MONEY = "rest_news_make_money"; //教程查看点击
    //限时抢购
    public static final String ACTION_REST_SHARP_LIST = "rest_sharp_List";
    /**
     * Holds the same string as ACTION_UP_SHARE on the next line, so both names reach one action;
     * since the compiler copies each constant separately into callers, changing only one of them
     * splits the two.
     */
    public static final String ACTION_REST_SHARP_CALLBACK = "rest_sharp_callback";
    public static final String ACTION_UP_SHARE = "rest_sharp_callback";

    //代购优惠券
    public static final String ACTION_REST_COUPON_BUY_MYLIST = "rest_coupon_buy_mylist";
    /**
     * The five rest_coupon_buy_ actions differ only in their last word (mylist, show, repay,
     * cancel, list), so that suffix alone tells them apart.
     */
    public static final String ACTION_REST_COUPON_BUY_SHOW = "rest_coupon_buy_show";
    public static final String ACTION_REST_COUPON_BUY_REPAY = "rest_coupon_buy_repay";
    public static final String ACTION_REST_COUPON_BUY_CANCEL = "rest_coupon_buy_cancel";
    public static final String ACTION_GET_COUPON_BUY_LIST = "rest_coupon_buy_list";
    /**
     * Uses neither the rest_coupon_buy_ prefix of the actions above nor rest_ at all, so grouping
     * actions by prefix would not place it with them.
     */
    public static final String ACTION_GET_AVAILABLE = "ylzw_coupon_list"; //优惠券点击我购买，判断是否可买
}
