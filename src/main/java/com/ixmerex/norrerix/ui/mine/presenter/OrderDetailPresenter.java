/*
 * Backs an order detail screen. loadData fetches one order and either shows the parsed
 * OrderDetailBean or passes the rejected response to ResultMsgUtil.showMsg. cancelOrder,
 * confirmReceive and payOrder act on an order id. Every method shows a loading indicator before
 * its request and dismisses it in onFinish. Failed requests are toasted by loadData and payOrder
 * only.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.OrderDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.mine.contract.OrderDetailContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {
    @Override
    public void loadData(String orderId) {
        view.showLoading("");
        addSubscription(model.loadData(orderId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.isSucceed()) {
                    OrderDetailBean detailBean = bean.getResultBean(OrderDetailBean.class);
                    view.showOrderDetail(detailBean);
                } else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request is toasted here, while a rejected response goes through showMsg
                // in onSuccess.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        view.showLoading("");
        addSubscription(model.cancelOrder(orderId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The view hears only of a succeeded cancel through cancelSuccess; any other
                // outcome only clears the loading indicator.
                if (bean.isSucceed()) {
                    view.cancelSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void confirmReceive(String orderId) {
        view.showLoading("");
        addSubscription(model.confirmReceive(orderId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The view hears only of a succeeded confirmation; any other outcome only clears
                // the loading indicator.
                if (bean.isSucceed()) {
                    view.confirmReceiveSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void payOrder(String orderId, final int mode) {
        view.showLoading("");
        addSubscription(model.payOrder(orderId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.isSucceed()) {
                    OrderToPayBean payBean = bean.getResultBean(OrderToPayBean.class);
                    view.goToPay(payBean, mode);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Unlike cancelOrder and confirmReceive, this method toasts a failed request.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
