/*
 * Read-only Taobao item row that keeps the answer's snake_case names. Prices arrive as Strings,
 * not numbers, so callers must parse them before doing arithmetic.
 */
package com.ixmerex.norrerix.bean;

/**
 * A Taobao product (tbk_item_get / tbk_dg_item_coupon_get).
 */
public class CommodityListBean {
    private String pict_url;
    private int user_type;
    private String title;
    private String last_price;
    private String nick;
    private String coupon_price;
    private String item_url;
    /**
     * Held as a long, so ids above the int range still fit.
     */
    private long num_iid;
    private String coupon_click_url;
    /**
     * volume and user_type are ints and stay 0 when the answer omits them.
     */
    private int volume;

    public String getPict_url() {
        return pict_url;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getTitle() {
        return title;
    }

    public String getLast_price() {
        return last_price;
    }

    public String getNick() {
        return nick;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getItem_url() {
        return item_url;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public int getVolume() {
        return volume;
    }
}
