/*
 * Declares one status page of the order list. The presenter pages orders through the model into
 * showList. Cancel and confirm-receipt report back through their success callbacks, and payOrder
 * leads to goToPay with an OrderToPayBean.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeOrderBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;

import java.util.List;

import rx.Observable;

/**
 * One status page of the order list, and the cancel, confirm-receipt and pay-again actions on its rows.
 */
public interface NativeOrderContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getOrderList(String orderStatus, boolean refresh);

        public abstract void cancelOrder(String orderId);

        public abstract void confirmReceive(String orderId);

        public abstract void payOrder(String orderId, int jifen);
    }

    abstract class Model extends AppBaseModel {
        /**
         * The presenter receives only a status and a refresh flag, so it must work out firstResult
         * and maxResult and fill the type, time and express arguments itself.
         */
        public abstract Observable<CommonBean> getOrderList(int maxResult, int firstResult, String orderType, String startTime, String endTime, String express);

        public abstract Observable<CommonBean> cancelOrder(String orderId);

        public abstract Observable<CommonBean> confirmReceive(String orderId);

        /**
         * No points value reaches the model, so the presenter keeps payOrder's jifen to pass it to
         * goToPay.
         */
        public abstract Observable<CommonBean> payOrder(String orderId);
    }

    interface View extends BaseView, IListView {
        /**
         * isRefresh tells the view whether to replace the rows or append them.
         */
        void showList(List<NativeOrderBean> orderList, boolean isRefresh);

        void cancelSuccess();

        void confirmReceiveSuccess();

        void goToPay(OrderToPayBean bean, int jifen);
    }
}
