/*
 * Serves one order's detail. loadData fetches the order by id, and the other three methods cancel
 * it, confirm receipt or pay again. Each sends the same order id with its own action name.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.OrderDetailContract;

import rx.Observable;

public class OrderDetailModel extends OrderDetailContract.Model {
    @Override
    public Observable<CommonBean> loadData(String orderId) {
        return apiService.getOrderDetail("rest_order_show",orderId);
    }

    @Override
    public Observable<CommonBean> cancelOrder(String orderId) {
        return apiService.cancelOrder("rest_order_cancel",orderId);
    }

    @Override
    public Observable<CommonBean> confirmReceive(String orderId) {
        return apiService.cancelOrder("rest_order_finish", orderId);
    }

    @Override
    public Observable<CommonBean> payOrder(String orderId) {
        return apiService.payOrder("rest_order_payAgain",orderId);
    }
}
