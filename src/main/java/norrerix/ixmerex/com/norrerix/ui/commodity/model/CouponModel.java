/*
 * Model for the coupon screen: it returns the apiService Observable that lists coupons for the
 * given store id.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CouponContract;

import rx.Observable;

public class CouponModel extends CouponContract.Model {
    @Override
    public Observable<CommonBean> getCouponList(String storeId) {
        return apiService.getCouponList("ylzw_coupon_list", storeId);
    }
}
