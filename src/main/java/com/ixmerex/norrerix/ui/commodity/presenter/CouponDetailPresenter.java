/*
 * Turns a coupon id into a payment step through two chained requests. getData loads the coupon
 * detail and, on success, passes its payId and buyJifun straight to payCoupon. payCoupon requests
 * an order for that payId and hands the resulting OrderToPayBean to goToPay along with the carried
 * buyJifun value. Each stage shows its own loading indicator and dismisses it when its request
 * ends.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponDetailContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class CouponDetailPresenter extends CouponDetailContract.Presenter {
    @Override
    public void getData(String id) {
        view.showLoading("");
        addSubscription(model.getData(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean == null || !commonBean.isSucceed()) {
                    ResultMsgUtil.showMsg(commonBean);
                    return;
                }
                CouponDetailBean bean = commonBean.getResultBean(CouponDetailBean.class);
                // The second request starts from inside the first one's success callback. A
                // failure in either stage stops the chain after showing the server message or a
                // toast.
                payCoupon(bean.getPayId(), bean.getBuyJifun());
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showCenterSingleMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void payCoupon(String payId, final int jifun) {
        view.showLoading("");
        addSubscription(model.payCoupon(payId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean == null || !commonBean.isSucceed()) {
                    ResultMsgUtil.showMsg(commonBean);
                    return;
                }
                OrderToPayBean orderToPay = commonBean.getResultBean(OrderToPayBean.class);
                view.goToPay(orderToPay, jifun);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showCenterSingleMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
