package com.ixmerex.norrerix.ui.searchcoupon.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.searchcoupon.contract.SearchCouponContract;

import rx.Observable;

public class SearchCouponModel extends SearchCouponContract.Model {

    @Override
    public Observable<CommonBean> loadHotWord() {
        // The hot coupon words; the presenter reads the result as a list of strings.
        return apiService.getByAction("rest_product_quanSelect");
    }
}
