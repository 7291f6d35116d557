/*
 * Makes the same two calls as CouponListModel, under a shopping-cart contract: a paged list of
 * coupons for sale and a coupon purchase-detail lookup by id.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.DoubleShoppingCartContract;

import rx.Observable;

public class DoubleShoppingCartModel extends DoubleShoppingCartContract.Model {
    @Override
    public Observable<CommonBean> getList(int page, int pageSize) {
        return apiService.getCouponList("rest_coupon_buy_list", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> buyCoupon(String id) {
        return apiService.payCoupon("rest_coupon_buy_show", id);
    }
}
