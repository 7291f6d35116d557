/*
 * Drives checkout: it loads the default address, payment types, points and order previews, submits
 * single-item or cart orders, and handles payment. Most methods pass a fixed action name and their
 * arguments straight to apiService. aliPay and wxPay instead take payment data that is already
 * prepared, an order string or a WxPayBean, and hand it to the Alipay or WeChat SDK inside an
 * Observable. Points payment, bargain orders and activity orders each have their own request keyed
 * by id.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.PayResultBean;
import com.ixmerex.norrerix.bean.WxPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.observables.AsyncOnSubscribe;

public class OrderModel extends OrderContract.Model {
    @Override
    public Observable<CommonBean> loadAddress() {
        return apiService.getByAction("rest_address_getDefault");
    }

    @Override
    public Observable<CommonBean> loadPayWay() {
        return apiService.getByAction("rest_order_payType");
    }

    @Override
    public Observable<CommonBean> commitOrder(String addressId, String productId, String num,
                                              String userNote, String couponId,
                                              String activityCutpriceTopicId, String activityDiscountProductId, String invoiceType,
                                              String invoiceName, String invoiceDetail) {
        // Forwards all ten values in parameter order after the action name, so the caller's order
        // must match apiService.commitOrder's.
        return apiService.commitOrder("rest_order_addNow", addressId, productId,num,userNote,couponId,activityCutpriceTopicId,activityDiscountProductId,invoiceType,invoiceName, invoiceDetail);
    }

    @Override
    public Observable<CommonBean> commitCartOrder(String addressId, String productIds, String userNote,
                                                  String couponIds, String invoiceType, String invoiceName,
                                                  String invoiceDetail) {
        // Cart checkout takes productIds instead of a single product and has no num or activity ids.
        return apiService.commitCartOrder("rest_order_addCart", addressId,productIds,userNote,couponIds,invoiceType,invoiceName,invoiceDetail);
    }

    @Override
    public Observable<CommonBean> getOrderInfo(String city, String productId, String num) {
        // city goes ahead of productId and num in the request.
        return apiService.getOrderInfo("rest_product_orderGoods", city,productId,num);
    }

    @Override
    public Observable<PayResultBean> aliPay(String info, Context context) {
        // The AsyncOnSubscribe starts no work until something subscribes. payV2 returns its result
        // map directly, so it blocks whichever thread the subscription runs on until the payment
        // flow returns.
        return Observable.create(new AsyncOnSubscribe<Object, PayResultBean>() {
            @Override
            protected Object next(Object state, long requested, Observer<Observable<? extends PayResultBean>> observer) {
                // The cast needs context to be an Activity; any other Context throws
                // ClassCastException here.
                PayTask payTask = new PayTask((Activity) context);
                // The true argument asks the Alipay SDK to show its own loading indicator while
                // paying.
                Map<String,String> result = payTask.payV2(info,true);

                // The raw result map goes to PayResultBean unread; this method does not check the
                // payment status.
                observer.onNext(Observable.just(new PayResultBean(result)));
                observer.onCompleted();
                return null;
            }

            @Override
            protected Object generateState() {
                return null;
            }
        });
    }

    @Override
    public Observable<CommonBean> getJifun() {
        return apiService.getByAction("rest_user_jifunSeller");
    }

    @Override
    public Observable<CommonBean> getAliPayInfo(String id) {
        return apiService.aliPay("rest_order_zfb_pay", id);
    }

    @Override
    public Observable<CommonBean> getWXPayInfo(String id) {
        return apiService.wxPay("rest_order_wx_pay", id);
    }

    @Override
    public Observable<Boolean> wxPay(WxPayBean resultBean) {
        return Observable.create(new AsyncOnSubscribe<Object, Boolean>() {
            @Override
            protected Object next(Object state, long requested, Observer<Observable<? extends Boolean>> observer) {
                // Uses the application-wide context, not a passed-in one, and registers the app id
                // from the bean before building the request.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(NorreRixApp.appContext, null);
                iwxapi.registerApp(resultBean.getAppid());
                PayReq req = new PayReq();
                // Every PayReq field, sign included, is copied unchanged from resultBean.
                req.appId = resultBean.getAppid();
                req.partnerId = resultBean.getPartnerid();
                req.prepayId = resultBean.getPrepayid();
                req.packageValue = resultBean.getPackageX();
                req.nonceStr = resultBean.getNonceStr();
                req.timeStamp = resultBean.getTimeStamp();
                req.sign = resultBean.getSign();
                // Emits sendReq's Boolean, which tells whether the request was handed to WeChat,
                // not whether the payment succeeded.
                observer.onNext(Observable.just(iwxapi.sendReq(req)));
                observer.onCompleted();
                return null;
            }

            @Override
            protected Object generateState() {
                return null;
            }
        });
    }

    @Override
    public Observable<CommonBean> integralPay(String id) {
        // Pays the order with this id through the rest_order_jifen_pay action.
        return apiService.integralPay("rest_order_jifen_pay", id);
    }
    @Override
    public Observable<CommonBean> getBargainInfo(String id) {
        // The bargain order and, below, the activity order each fetch order data by a single id,
        // under separate actions.
        return apiService.getBarginOrder("rest_bargain_goods_order_buy", id);
    }
    @Override
    public Observable<CommonBean> getActivityOrderInfo(String id) {
        return apiService.getActivityOrder("rest_activity_goods_order_get", id);
    }
}
