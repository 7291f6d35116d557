/*
 * Wraps the order-list actions: loading a filtered page of orders, cancelling, confirming receipt
 * and paying again. Each one sends either an order id or the filters, together with its own fixed
 * action name.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.NativeOrderContract;

import rx.Observable;

public class NativeOrderModel extends NativeOrderContract.Model {
    @Override
    public Observable<CommonBean> getOrderList(int maxResult, int firstResult, String
            orderType, String startTime, String endTime, String express) {
        // maxResult goes before firstResult and both become strings, so maxResult 10 and
        // firstResult 20 are sent as "10" then "20". The filter strings pass through as given.
        return apiService.getOrderList("rest_order_list",
                maxResult + "", firstResult + "", orderType, startTime, endTime, express);
    }

    @Override
    public Observable<CommonBean> cancelOrder(String orderId) {
        return apiService.cancelOrder("rest_order_cancel", orderId);
    }

    @Override
    public Observable<CommonBean> confirmReceive(String orderId) {
        return apiService.confirmReceive("rest_order_finish", orderId);
    }

    @Override
    public Observable<CommonBean> payOrder(String orderId) {
        return apiService.payOrder("rest_order_payAgain", orderId);
    }
}
