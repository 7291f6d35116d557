package com.ixmerex.norrerix.bean;

/**
 * Order made for buying a coupon (rest_coupon_buy_show).
 */
public class CouponDetailBean {
    private String payId;
    private int buyJifun;

    public String getPayId() {
        return payId;
    }

    public int getBuyJifun() {
        return buyJifun;
    }
}
