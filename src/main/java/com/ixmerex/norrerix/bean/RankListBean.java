/*
 * Read-only ranking entry holding an item's title, links, coupon price, seller nick, price, id and
 * sales volume.
 */
package com.ixmerex.norrerix.bean;

/**
 * A coupon ranking entry (rest_tbk_coupon_rankList).
 */
public class RankListBean {
    private String title;
    private String pictUrl;
    private String itemUrl;
    private String couponClickUrl;
    /**
     * Kept as a String, unlike lastPrice, so it must be parsed before any arithmetic.
     */
    private String couponPrice;
    private String nick;
    private double lastPrice;
    /**
     * A long, so ids beyond the int range are kept intact.
     */
    private long numIid;
    private int volume;

    public String getTitle() {
        return title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getNick() {
        return nick;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public long getNumIid() {
        return numIid;
    }

    public int getVolume() {
        return volume;
    }
}
