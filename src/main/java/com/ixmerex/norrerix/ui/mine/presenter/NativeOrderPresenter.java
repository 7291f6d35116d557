/*
 * Drives an order list screen and the actions on its rows. getOrderList pages through orders of
 * one orderType and keeps the next page in pageIndex. cancelOrder, confirmReceive and payOrder
 * each send one order id, show a loading indicator for the request, and tell the view only when
 * the response succeeds. payOrder returns the parsed OrderToPayBean together with the caller's
 * mode unchanged.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeOrderBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.mine.contract.NativeOrderContract;

import java.util.List;

public class NativeOrderPresenter extends NativeOrderContract.Presenter {

    /**
     * Holds the next page to request. It is reset to 1 on refresh and advanced after each
     * succeeded response, even an empty one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void getOrderList(String orderType, final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        // Only the page, page size and orderType vary; the other filter arguments are passed as
        // empty strings.
        addSubscription(model.getOrderList(pageIndex, pageSize, "", orderType, "", ""),new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null && bean.isSucceed()) {
                    pageIndex++;
                    List<NativeOrderBean> orderInfoBeanList = bean.getListResultBean(new TypeToken<List<NativeOrderBean>>() {
                    });
                    if (EmptyUtil.isEmpty(orderInfoBeanList)) {
                        if (refresh) {
                            view.noData(true);
                        }else {
                            view.loadMoreEnd();
                        }
                    } else {
                        // The refresh flag tells the view whether to replace or append, and
                        // load-more completion is signalled only for appended pages.
                        view.showList(orderInfoBeanList, refresh);
                        if (!refresh)
                            view.loadMoreComplete();
                    }
                } else if (refresh) {
                    // A null or rejected response shows the empty state on refresh, while on
                    // load-more it counts as a failed load.
                    view.noData(true);
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!refresh)
                    view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Only a refresh dismisses loading; load-more requests leave the indicator alone.
                if (refresh)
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

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }


}
