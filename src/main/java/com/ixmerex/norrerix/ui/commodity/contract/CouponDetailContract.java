/*
 * Declares the coupon purchase flow. getData loads one coupon's detail for showData, and payCoupon
 * sends a payId to the model. The view's goToPay then receives the order to pay together with an
 * int points value.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

/**
 * Contract for buying one coupon: its detail gives a payId, which gives the order to pay.
 */
public interface CouponDetailContract {
    interface View extends BaseView {
        void showData(CouponDetailBean bean);

        void goToPay(OrderToPayBean bean, int jifen);
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getData(String id);

        /**
         * Only the id reaches the model, so the presenter must keep the points value of its own
         * payCoupon if it is to pass it on to goToPay.
         */
        public abstract Observable<CommonBean> payCoupon(String id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(String id);

        public abstract void payCoupon(String payId, int jifun);
    }
}
