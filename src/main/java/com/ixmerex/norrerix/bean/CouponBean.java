package com.ixmerex.norrerix.bean;

/**
 * One of my bought coupons (rest_coupon_buy_mylist); same fields as CouponListBean.
 */
public class CouponBean extends CouponListBean {
}
