/*
 * Model calls return raw CommonBean observables, which a Presenter subclass turns into View
 * callbacks. The presenter's getCouponList takes only a refresh flag, while the model needs page
 * and pageSize. Its implementation must therefore keep the page count between calls.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;

import java.util.List;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

/**
 * Contract for my bought coupons: a paged list per pay state (ispay), repay and cancel.
 */
public interface CouponContract {

    interface View extends BaseView, IListView {

        void showList(List<CouponBean> beans);

        void addList(List<CouponBean> beans);

        void setRefresh(boolean refresh);

        /**
         * payType and couponTitle are never passed to the model, so a presenter's payCoupon must
         * hold them and hand them to this callback.
         */
        void goToPay(OrderToPayBean bean, int payType, String couponTitle);
    }

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getCouponList(String code, int page, int pageSize);

        public abstract Observable<CommonBean> payCoupon(String id);

        public abstract Observable<CommonBean> cancelCoupon(String id);

        public abstract Observable<CommonBean> getRepayInfo(String id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * isRefresh decides whether results go to showList or addList.
         */
        public abstract void getCouponList(boolean isRefresh, String payid);

        public abstract void payCoupon(String id, int payType, String couponTitle);

        public abstract void cancelCoupon(String id);
    }
}
