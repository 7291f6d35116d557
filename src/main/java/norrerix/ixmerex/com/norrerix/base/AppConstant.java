/*
 * Shared constant values: fixed ids for sale groups, layout names for product lists, keys for
 * passing values between screens, and a few numeric limits.
 */
package norrerix.ixmerex.com.norrerix.base;

public class AppConstant {

    public static final String TOP_20_ID = "8271518";        //20元拼购的特卖id
    public static final String NIEN_DOT_NINE_ID = "8271485";    //9.9拼购的特卖id
    public static final String BOON_ID = "8195930";      //福利特价的分组专辑id
    public static final String SPECIAL_PRICE_ID = "8195930";   //特价专区的特卖id

    //需要设置接口商品列表的版式
    public static final String TOP_20_LAYOUT = "top20k_layout_proclass";
    public static final String NIEN_DOT_NINE_LAYOUT = "top9k9_layout_proclass";

    //返回当前首页参数
    public static final String HOME_BEAN = "home_bean";
    //返回商品布局格式
    public static final String LAYOUT_TYPE = "layout_type";

    //返回特卖ID
    public static final String SUBJECT_ID = "subject_id";

    //历史记录数量
    public static final int HISTORY_COUNT = 12;

    //搜索券
    public static final String SEARCH_TICKET = "search_ticket";
    public static final String SEARCH_ALL = "search_all";
    /**
     * Each key is the string value itself, so the sender and the receiver must both use these same
     * constants to match.
     */
    public static final String H5_URL = "h5_url";
    public static final int MORE = 16;
}
