/*
 * Holds app-wide constants: string keys, layout names, numeric id strings, SDK credentials and a
 * few integer limits and codes. None of them carries any logic.
 */
package com.ixmerex.norrerix.base;

public class AppConstant {

    public static final int GUILD_VERSION = 1;
    public static final String GUILD_KEY = "guild_version";

    /**
     * 淘客pid
     */
    public static final String TAOKE_PID = "YOUR_TAOKE_PID";

    public static final String TOP_20_ID = "8271518";

    /**
     * NorreRixApp sets the taoke pid and adzone id from its own string literals, not from these
     * constants, so keep both in step.
     */
    public static final String TAOKE_ADID = "YOUR_TAOKE_ADZONE_ID";

    public static final String SPECIAL_PRICE_ID = "8195930";

    public static final String NIEN_DOT_NINE_ID = "8271485";

    /**
     * H5_URL, LAYOUT_TYPE, HOME_BEAN, SUBJECT_ID, SEARCH_TICKET and SEARCH_ALL each hold their own
     * name in lower case, so they work as lookup keys rather than data.
     */
    public static final String H5_URL = "h5_url";

    public static final String LAYOUT_TYPE = "layout_type";


    public static final String TOP_20_LAYOUT = "top20k_layout_proclass";
    public static final String NIEN_DOT_NINE_LAYOUT = "top9k9_layout_proclass";

    /**
     * 首页数据
     */
    public static final String HOME_BEAN = "home_bean";


    /**
     * 微信参数
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * WX_APP_ID and WX_APP_KEY are passed together to PlatformConfig.setWeixin in
     * NorreRixApp.initUmeng.
     */
    public static final String WX_APP_KEY = "YOUR_WX_APP_SECRET";

    public static final String SUBJECT_ID = "subject_id";

    public static final String SEARCH_TICKET = "search_ticket";

    public static final String SEARCH_ALL = "search_all";

    public static final String PREFERENCE_NAME = "config";

    /**
     * 更多页面
     */
    public static final int MORE = 16;


    /**
     * 历史记录最大个数
     */
    public static final int HISTORY_COUNT = 12;

    public static final int TO_NICK_ACTIVITY = 1200;

}
