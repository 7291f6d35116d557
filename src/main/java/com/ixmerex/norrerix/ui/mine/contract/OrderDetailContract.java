/*
 * Declares a single order's screen. loadData fills showOrderDetail. Cancel and confirm-receipt
 * report back through their success callbacks, and payOrder leads to goToPay with the order to
 * pay.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.OrderDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;

import rx.Observable;

/**
 * One order's detail and the cancel, confirm-receipt and pay-again actions on it.
 */
public interface OrderDetailContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadData(String orderId);

        public abstract void cancelOrder(String orderId);

        public abstract void confirmReceive(String orderId);

        public abstract void payOrder(String orderId, int jifen);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> loadData(String orderId);

        public abstract Observable<CommonBean> cancelOrder(String orderId);

        public abstract Observable<CommonBean> confirmReceive(String orderId);

        /**
         * Only the order id is sent, so the presenter keeps the jifen from its own payOrder to
         * pass it to goToPay.
         */
        public abstract Observable<CommonBean> payOrder(String orderId);
    }

    interface View extends BaseView {
        void showOrderDetail(OrderDetailBean bean);

        void goToPay(OrderToPayBean bean, int jifen);

        /**
         * Carries no data, so a view that wants fresh state must ask for it again, for example
         * through loadData.
         */
        void cancelSuccess();

        void confirmReceiveSuccess();
    }
}
