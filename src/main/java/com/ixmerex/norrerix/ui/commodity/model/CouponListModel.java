/*
 * Lists coupons for sale page by page and fetches one coupon's purchase details by id. buyCoupon
 * makes the same apiService.payCoupon call as CouponDetailModel.getData.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponListContract;

import rx.Observable;

public class CouponListModel extends CouponListContract.Model {
    @Override
    public Observable<CommonBean> getList(int page, int pageSize) {
        return apiService.getCouponList("rest_coupon_buy_list", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> buyCoupon(String id) {
        return apiService.payCoupon("rest_coupon_buy_show", id);
    }
}
