/*
 * Drives a coupon screen tied to a payment id: it pages coupons for that id, starts repaying a
 * coupon, and cancels one. Repaying is a two-request chain. payCoupon gets a pay id from the
 * server, then getPayInfo fetches the order-to-pay data and passes it to the view with the pay
 * type and title. Cancelling reloads from page 1 using the pay id kept from the last getCouponList
 * call, so that call must come before cancelCoupon.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponBean;
import com.ixmerex.norrerix.bean.CouponRepayBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class CouponPresenter extends CouponContract.Presenter {

    /**
     * Next page to fetch. It is reset to 1 on refresh and advanced after each successful response,
     * including an empty one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Pay id from the most recent list request. cancelCoupon reuses it to reload the same list.
     */
    private String mPayid;

    @Override
    public void getCouponList(final boolean isRefresh, String payid) {
        if(isRefresh){
            pageIndex=1;
        }
        mPayid=payid;
        addSubscription(model.getCouponList(payid,pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if(commonBean!=null&&commonBean.isSucceed()){
                    pageIndex++;
                    List<CouponBean> list=commonBean.getListResultBean(new TypeToken<List<CouponBean>>(){});
                    // A non-empty page replaces the list on refresh and is appended on load-more.
                    // An empty page shows the empty state on refresh and ends paging on load-more.
                    if(!EmptyUtil.isEmpty(list)){
                        if(isRefresh){
                            view.showList(list);
                        }else {
                            view.addList(list);
                        }
                    }else {
                        if(isRefresh){
                            view.noData(true);
                        }else {
                            view.loadMoreEnd();
                        }
                    }
                }else {
                    // A rejected response on refresh shows the empty state rather than a server
                    // message. On load-more it marks the footer as failed.
                    if(isRefresh){
                        view.noData(true);
                    }else {
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
               // A network failure on refresh changes nothing here, but onFinish still stops the
               // refresh indicator.
               if(!isRefresh){
                   view.loadMoreFail();
               }
            }

            @Override
            public void onFinish() {
                // Runs for refresh and load-more alike, so the refresh state is cleared whichever
                // way the request ended.
                view.setRefresh(false);
            }
        });
    }

    @Override
    public void payCoupon(String id,final int payType, final String couponTitle) {
        view.showLoading("");
        addSubscription(model.payCoupon(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null && commonBean.isSucceed()) {
                    // The pay id returned by this request, not the coupon id, is what getPayInfo
                    // sends to the repay-info endpoint.
                    CouponRepayBean bean=commonBean.getResultBean(CouponRepayBean.class);
                    //请求支付信息
                    getPayInfo(bean.getPayId(),payType,couponTitle);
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
     * Second step of the repay chain. payType and couponTitle pass through unchanged so the view
     * can open payment with them.
     */
    private void getPayInfo(String id,final int payType, final String couponTitle){
        view.showLoading("");
        addSubscription(model.getRepayInfo(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null && commonBean.isSucceed()) {
                    // The parsed order-to-pay data goes to goToPay together with the values
                    // carried from payCoupon.
                    OrderToPayBean bean=commonBean.getResultBean(OrderToPayBean.class);
                    //打开支付页密藏
                    view.goToPay(bean,payType,couponTitle);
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
    public void cancelCoupon(String id) {
        view.showLoading("");
        addSubscription(model.cancelCoupon(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A successful cancel triggers a full refresh from page 1, so the list is rebuilt
                // from the server rather than edited in place.
                if (commonBean != null && commonBean.isSucceed()) {
                    //刷新列表
                    getCouponList(true,mPayid);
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
}
