/*
 * Builds the order-confirmation screen and submits orders. loadOrderInfo stores the launching
 * Intent and first fetches the user's address. Only on success does it chain into loadByAddress,
 * which picks one of three order-info requests from the Intent's flags. updatePostage reuses the
 * stored Intent to recompute order info for a newly chosen address, so loadOrderInfo must run
 * first. commitOrder and commitCartOrder submit single-product and cart orders and pass the
 * returned payment data to the view.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.ArrayList;

public class OrderPresenter extends OrderContract.Presenter {
    /**
     * Intent saved by loadOrderInfo. loadByAddress and updatePostage read the product, count, id
     * and flag extras from it.
     */
    private Intent mIntent;
    @Override
    public void loadOrderInfo(Intent intent) {
        // This indicator stays up across both chained requests. It is closed here only when the
        // address step fails; otherwise loadByAddress's onFinish closes it.
        view.showLoading("");
        mIntent=intent;
        addSubscription(model.loadAddress(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if(bean.isSucceed()){
                    AddressBean mAddressBean = bean.getResultBean(AddressBean.class);
                    view.showAddress(mAddressBean);
                    // The address is shown first, then used to request the order details for its
                    // city.
                    loadByAddress(mAddressBean);
                }else {
                    // Without a successful address response the order info is never requested, so
                    // the indicator must be closed here.
                    view.dismissLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                view.dismissLoading();
            }

            // Left empty so the indicator survives into loadByAddress. Each failure path above
            // closes it itself.
            @Override
            public void onFinish() {

            }
        });
    }

    private void loadByAddress(AddressBean addressBean){
        final String mProductBean=EmptyUtil.checkString(mIntent.getStringExtra("product_bean"));
        final String cid = EmptyUtil.checkString(mIntent.getStringExtra("cid"));
        final String did = EmptyUtil.checkString(mIntent.getStringExtra("did"));
        final String mProductNum =EmptyUtil.checkString(mIntent.getStringExtra("product_count"));
        // A null address bean gives a null city, which is still passed to getOrderInfo.
        String address=addressBean==null?null:addressBean.getCity();
        // isActivity takes precedence over isBargain. An activity order fetches by did, a bargain
        // order by cid, and only a plain order sends city, product and count.
        addSubscription(mIntent.getBooleanExtra("isActivity", false) ? model.getActivityOrderInfo(did) :
                mIntent.getBooleanExtra("isBargain",false)?model.getBargainInfo(cid):model.getOrderInfo(address, mProductBean, mProductNum), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonResult) {
                // A rejected response only shows the server message, and no product info reaches
                // the view.
                if (!ResultMsgUtil.checkSuccess(commonResult)) {
                    ResultMsgUtil.showMsg(commonResult);
                } else {
                    ArrayList<OrderInfo> mOrderList = commonResult.getListResultBean(new TypeToken<ArrayList<OrderInfo>>() {
                    });
                    view.showProductInfo(mOrderList);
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
    public void updatePostage(AddressBean addressBean) {
        view.showLoading("");
        final String mProductBean=EmptyUtil.checkString(mIntent.getStringExtra("product_bean"));
        // Unlike loadByAddress, a missing or empty count falls back to "1". For example, an Intent
        // without product_count sends num 1.
        final String mProductNum =EmptyUtil.isEmpty(EmptyUtil.checkString(mIntent.getStringExtra("product_count")))?"1":EmptyUtil.checkString(mIntent.getStringExtra("product_count"));
        String address=addressBean==null?null:addressBean.getCity();
        // Postage is always recomputed through the plain getOrderInfo request, whatever activity
        // or bargain flags the Intent carries.
        addSubscription(model.getOrderInfo(address, mProductBean, mProductNum), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (!ResultMsgUtil.checkSuccess(commonBean)) {
                    ResultMsgUtil.showMsg(commonBean);
                } else {
                    ArrayList<OrderInfo> mOrderList = commonBean.getListResultBean(new TypeToken<ArrayList<OrderInfo>>() {
                    });
                    // The recomputed list goes to showPostage, not showProductInfo.
                    view.showPostage(mOrderList);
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
    public void commitOrder(String addressId, String productId, String num, String userNote, String couponId, String activityCutpriceTopicId, String activityDiscountProductId, String invoiceType, String invoiceName, String invoiceDetail) {
        view.showLoading("");
        // All arguments are forwarded unchanged. On success the server's OrderToPayBean goes to
        // goToPay; otherwise the server message is shown.
        addSubscription(model.commitOrder(addressId, productId, num, userNote, couponId, activityCutpriceTopicId, activityDiscountProductId, invoiceType, invoiceName, invoiceDetail),
                new ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if (ResultMsgUtil.checkSuccess(commonBean)) {
                            OrderToPayBean bean= commonBean.getResultBean(OrderToPayBean.class);
                            view.goToPay(bean);
                        } else {
                            ResultMsgUtil.showMsg(commonBean);//显示服务器错误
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
     * Cart checkout variant. It sends no num or activity ids.
     */
    @Override
    public void commitCartOrder(String addressId, String productIds, String userNote, String couponIds, String invoiceType, String invoiceName, String invoiceDetail) {
        view.showLoading("");
        // Result handling matches commitOrder, so both checkout paths end in goToPay with an
        // OrderToPayBean.
        addSubscription(model.commitCartOrder(addressId, productIds, userNote, couponIds, invoiceType, invoiceName, invoiceDetail),
                new ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if (ResultMsgUtil.checkSuccess(commonBean)) {
                            OrderToPayBean bean= commonBean.getResultBean(OrderToPayBean.class);
                            view.goToPay(bean);
                        } else {
                            ResultMsgUtil.showMsg(commonBean);//显示服务器错误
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




}
