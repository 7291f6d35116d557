/*
 * Contract for ordering and payment. View and Presenter cover order confirmation: address, product
 * info, postage and commit. PayView and PayPresenter cover payment methods, aliPay, wxPay and
 * jifun payment. Both presenters share one Model, which returns CommonBean for server calls,
 * PayResultBean for aliPay and Boolean for wxPay.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import android.content.Context;
import android.content.Intent;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.bean.PayResultBean;
import com.ixmerex.norrerix.bean.PayWayBean;
import com.ixmerex.norrerix.bean.WxPayBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface OrderContract {
    interface View extends BaseView {
        void showAddress(AddressBean addressBean);

        /**
         * Product info and postage both arrive as a full ArrayList of OrderInfo, so a postage
         * update replaces the whole order info list.
         */
        void showProductInfo(ArrayList<OrderInfo> data);

        void goToPay(OrderToPayBean bean);

        void showPostage(ArrayList<OrderInfo> orderInfos);
    }

    abstract class Model extends BaseModel<ApiService> {
        /**
         * Takes city, productId and num; all three travel as Strings.
         */
        public abstract Observable<CommonBean> getOrderInfo(String city, String productId, String num);

        public abstract Observable<CommonBean> loadAddress();

        /**
         * Alongside getOrderInfo, these give the other two ways to build an order: from a
         * groupBuyLogId or from a bargain's productId.
         */
        public abstract Observable<CommonBean> getActivityOrderInfo(String groupBuyLogId);

        public abstract Observable<CommonBean> getBargainInfo(String productId);

        /**
         * The Presenter and Model versions of commitOrder take the same arguments in the same
         * order.
         */
        public abstract Observable<CommonBean> commitOrder(String addressId, String productId, String num,
                                                           String userNote, String couponId, String activityCutpriceTopicId,
                                                           String activityDiscountProductId, String invoiceType, String invoiceName, String invoiceDetail);

        /**
         * The cart variant takes plural productIds and couponIds strings and has no num or
         * activity ids, unlike commitOrder.
         */
        public abstract Observable<CommonBean> commitCartOrder(String addressId, String productIds,
                                                               String userNote, String couponIds, String invoiceType, String invoiceName, String invoiceDetail);

        public abstract Observable<CommonBean> getAliPayInfo(String orderId);

        public abstract Observable<CommonBean> getWXPayInfo(String orderId);

        /**
         * aliPay needs a Context along with the string s and emits a PayResultBean, while wxPay
         * takes a WxPayBean and emits only a Boolean.
         */
        public abstract Observable<PayResultBean> aliPay(String s, Context context);

        public abstract Observable<Boolean> wxPay(WxPayBean bean);

        public abstract Observable<CommonBean> loadPayWay();

        /**
         * getJifun supplies the balance that PayView.showJifun displays as a JifunBean.
         */
        public abstract Observable<CommonBean> getJifun();

        public abstract Observable<CommonBean> integralPay(String orderNo);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Takes the whole launching Intent rather than separate ids, so what to order is read from
         * it inside the implementation.
         */
        public abstract void loadOrderInfo(Intent intent);

        public abstract void commitOrder(String addressId,String productId,String num,String userNote,
                                         String couponId,String activityCutpriceTopicId,String activityDiscountProductId,String invoiceType,String invoiceName,
                                         String invoiceDetail);

        /**
         * Every argument, including the three invoice fields, is passed as a String.
         */
        public abstract void commitCartOrder(String addressId, String productIds, String userNote,
                                             String couponIds, String invoiceType, String invoiceName, String invoiceDetail);

        /**
         * Postage is tied to an AddressBean here, while the model's getOrderInfo takes a city
         * string.
         */
        public abstract void updatePostage(AddressBean addressBean);
    }

    interface PayView extends BaseView {
        void showPayWay(List<PayWayBean> data);

        void loadIntegralPay();

        void showJifun(JifunBean data);
    }

    /**
     * Uses the same Model as Presenter but talks to PayView, so payment screens and confirmation
     * screens can share model calls.
     */
    abstract class PayPresenter extends BasePresenter<Model, PayView> {

        public abstract void aliPay(String orderId);

        public abstract void getAliPayInfo(String orderId);

        public abstract void getWXPayInfo(String orderId);

        /**
         * The coupon is passed as a number string.
         */
        public abstract void setCoupon(String number);

        public abstract void loadPayWay();

        public abstract void loadJifunBalance();

        /**
         * Pairs with the model's integralPay(orderNo); the view's loadIntegralPay is the matching
         * result callback.
         */
        public abstract void integral(String orderNo);
    }
}
