/*
 * Handles the user's own coupons: a paged list filtered by code, plus repay, cancel and
 * payment-info calls keyed by id. payCoupon and cancelCoupon share one apiService method and
 * differ only in the action name.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponContract;

import rx.Observable;

public class CouponModel extends CouponContract.Model {
    @Override
    public Observable<CommonBean> getCouponList(String code, int page, int pageSize) {
        // code goes first, then page and pageSize as strings, so page 2 with pageSize 20 sends "2"
        // and "20".
        return apiService.getCouponList("rest_coupon_buy_mylist", code, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> payCoupon(String id) {
        return apiService.payOrCancelCoupon("rest_coupon_buy_repay", id);
    }

    @Override
    public Observable<CommonBean> cancelCoupon(String id) {
        return apiService.payOrCancelCoupon("rest_coupon_buy_cancel", id);
    }

    @Override
    public Observable<CommonBean> getRepayInfo(String id) {
        return apiService.getRepayInfo("rest_order_payShow", id);
    }
}
