/*
 * Runs the payment step for an order. It lists payment methods, shows the points balance, and pays
 * by Alipay, WeChat or points. Alipay and WeChat each take two steps: first the server returns
 * payment data for the order id, then that data goes to the model's aliPay or wxPay call. A
 * successful Alipay or points payment opens PayResultActivity with the coupon set through
 * setCoupon and finishes the current screen, so setCoupon must be called beforehand if the result
 * screen needs it.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.PayResultBean;
import com.ixmerex.norrerix.bean.PayWayBean;
import com.ixmerex.norrerix.bean.WxPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.PayResultActivity;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

import rx.Subscriber;

public class PayPresenter extends OrderContract.PayPresenter {
    /**
     * Coupon value forwarded to the result screen. It stays null unless setCoupon was called.
     */
    private String mCoupon;
    @Override
    public void loadPayWay() {
        addSubscription(model.loadPayWay(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A rejected response is dropped without a message, and no method list is shown.
                if(bean.isSucceed()){
                    List<PayWayBean> mPayWayList= bean.getListResultBean(new TypeToken<List<PayWayBean>>(){});
                    view.showPayWay(mPayWayList);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void aliPay(String data) {
        // Uses a plain Subscriber rather than ApiCallback because the stream yields a
        // PayResultBean, not a CommonBean.
        addSubscription(model.aliPay(data,mContext), new Subscriber<PayResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showCenterSingleMsg(mContext.getString(R.string.net_error));
            }

            @Override
            public void onNext(PayResultBean result) {
                // Only a resultStatus equal to "9000" counts as paid. Any other status, or a null
                // result, falls to the error toast.
                if (result != null && TextUtils.equals(result.getResultStatus(), "9000")) {
                    //支付成功
                    paySucceed();
                } else {
                    String errorInfo = mContext.getString(R.string.net_error);
                    if (result != null) {
                        // The memo replaces the default text through checkString, with net_error
                        // as the fallback. A null result always shows net_error.
                        errorInfo = EmptyUtil.checkString(result.getMemo(), errorInfo);
                    }
                    ToastUtil.showCenterSingleMsg(errorInfo);
                }
            }
        });

    }

    @Override
    public void getAliPayInfo(final String orderID) {

        view.showLoading(null);
        addSubscription(model.getAliPayInfo(orderID), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // getRedata must be non-null because its toString becomes the string passed to
                // aliPay.
                if (commonBean != null && commonBean.isSucceed() && commonBean.getRedata() != null) {
                    aliPay(commonBean.getRedata().toString());
                } else {
                    ResultMsgUtil.showMsg(commonBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getWXPayInfo(String orderID) {
        view.showLoading(null);
        addSubscription(model.getWXPayInfo(orderID), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null && commonBean.isSucceed() && commonBean.getRedata() != null) {
                    // Unlike the Alipay path, the payload is parsed into a WxPayBean instead of
                    // being passed as text.
                    wxPay(commonBean.getResultBean(WxPayBean.class));
                } else {
                    ResultMsgUtil.showMsg(commonBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Shows the Boolean from model.wxPay as a toast. PayResultActivity is not opened from this
     * path.
     */
    private void wxPay(WxPayBean bean) {
        addSubscription(model.wxPay(bean), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error from the WeChat call shows the generic network-error text, not the
                // throwable's message.
                ToastUtil.showCenterSingleMsg(mContext.getString(R.string.net_error));
            }

            @Override
            public void onNext(Boolean result) {
                ToastUtil.showCenterSingleMsg(result+"");
            }
        });
    }

    @Override
    public void loadJifunBalance() {
        addSubscription(model.getJifun(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // As with loadPayWay, a rejected response leaves the points balance unshown
                // without a message.
                if(bean.isSucceed()){
                    JifunBean jifunBean=bean.getResultBean(JifunBean.class);
                    view.showJifun(jifunBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void integral(String obligationId) {
        view.showLoading(null);
        addSubscription(model.integralPay(obligationId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A points payment opens the result screen first and then notifies the view
                // through loadIntegralPay.
                if (commonBean != null && commonBean.isSucceed()) {
                    paySucceed();
                    view.loadIntegralPay();
                } else {
                    ResultMsgUtil.showMsg(commonBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void setCoupon(String mCoupon) {
        // Only stored here. paySucceed reads it when it builds the result Intent.
        this.mCoupon=mCoupon;
    }

    /**
     * Requires mContext to be an Activity, because after starting PayResultActivity it finishes
     * the current screen so back navigation skips the payment page.
     */
    private void paySucceed(){
        Intent intent=new Intent(mContext,PayResultActivity.class);
        intent.putExtra("coupon",mCoupon);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }
}
