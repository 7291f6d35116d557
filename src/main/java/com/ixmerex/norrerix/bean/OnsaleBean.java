/*
 * Read-only Taobao item row whose snake_case fields are a subset of CommodityListBean's, without
 * the coupon fields; last_price stays a String.
 */
package com.ixmerex.norrerix.bean;

/**
 * An on-sale Taobao product (tbk_uatm_favorites_item_get).
 */
public class OnsaleBean {
    private String title;
    private String pict_url;
    private String item_url;
    private String last_price;
    /**
     * num_iid is a long item id; volume and user_type are ints, 0 when absent.
     */
    private long num_iid;
    private int volume;
    private int user_type;

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getLast_price() {
        return last_price;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public int getVolume() {
        return volume;
    }

    public int getUser_type() {
        return user_type;
    }
}
