package com.ixmerex.norrerix.bean;

/**
 * Order made for paying a coupon again (rest_coupon_buy_repay).
 */
public class CouponRepayBean {
    private String payId;

    public String getPayId() {
        return payId;
    }
}
