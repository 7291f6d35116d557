/*
 * Fetches one coupon's purchase details and its payment info, both by id. getData goes through
 * apiService.payCoupon with the buy-show action, and payCoupon goes through
 * apiService.getRepayInfo with the order pay-show action.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponDetailContract;

import rx.Observable;

public class CouponDetailModel extends CouponDetailContract.Model {
    @Override
    public Observable<CommonBean> getData(String id) {
        return apiService.payCoupon("rest_coupon_buy_show", id);
    }

    @Override
    public Observable<CommonBean> payCoupon(String id) {
        return apiService.getRepayInfo("rest_order_payShow", id);
    }
}
