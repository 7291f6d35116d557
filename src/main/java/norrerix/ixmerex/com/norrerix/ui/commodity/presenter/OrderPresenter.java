/*
 * Presenter for order confirmation. loadAddressAndPayWay reads the order type and, for
 * "order_now", fires three requests at once: the default address, the payment types and the goods
 * summary. It combines their replies into one map. The map's keys tie getZipObservable to the
 * success callback, which checks payment first, then the address and the goods. Only when all
 * three pass does it show the address, payment choices and product rows. The order type is kept in
 * mType. commitOrder submits a single-product order through the model.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.presenter;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.AddressBean;
import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.OrderInfo;
import norrerix.ixmerex.com.norrerix.bean.PayWayBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.OrderContract;
import norrerix.ixmerex.com.norrerix.util.ResultMsgUtil;

import rx.Observable;
import rx.functions.Func3;

public class OrderPresenter extends OrderContract.Presenter {
    /**
     * Order type taken from the intent's "order_type" extra in loadAddressAndPayWay.
     */
    private String mType;

    @Override
    public void loadAddressAndPayWay(Intent intent) {
        view.showLoading("");
        Observable<HashMap<String, CommonBean>> observable = null;
        // The intent must carry "order_type"; without it mType is null, and the equals call below
        // throws NullPointerException.
        mType = intent.getStringExtra("order_type");
        if (mType.equals("order_now")) {
            String pid = intent.getStringExtra("product_bean");//商品ID
            String count = intent.getStringExtra("product_count");//数量
            // pid and count go only to the goods-summary request; the address and payment requests
            // take no arguments.
            observable = getZipObservable(pid, count);

        }
        // The callback receives a single map, emitted once all three requests have each produced a
        // reply.
        addSubscription(observable, new ApiCallback<HashMap<String, CommonBean>>() {
            @Override
            public void onSuccess(HashMap<String, CommonBean> hashMap) {
                CommonBean addressCommonBean = hashMap.get("address");
                CommonBean payCommonBean = hashMap.get("pay");
                CommonBean orderBean = hashMap.get("order");
                // A payment-type failure is reported with the payment reply's message.
                if (ResultMsgUtil.checkSuccess(payCommonBean)) {
                    // The address must report success and the goods reply must pass checkSuccess.
                    // If either fails, the message shown comes from orderBean, even when the
                    // address was the one that failed.
                    if (addressCommonBean.isSucceed() && ResultMsgUtil.checkSuccess(orderBean)) {
                        // The address is parsed as a single object, while payment types and goods
                        // are parsed as lists.
                        AddressBean addressBean = addressCommonBean.getResultBean(AddressBean.class);
                        List<PayWayBean> payWayList = payCommonBean.getListResultBean(new TypeToken<List<PayWayBean>>() {
                        });
                        ArrayList<OrderInfo> orderInfoList = orderBean.getListResultBean(new TypeToken<ArrayList<OrderInfo>>() {
                        });

                        view.showAddress(addressBean);
                        view.showPayWay(payWayList);
                        view.showProductInfo(orderInfoList);

                    } else {
                        ResultMsgUtil.showMsg(orderBean);
                    }
                } else {
                    ResultMsgUtil.showMsg(payCommonBean);
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Hides the spinner from the start of loadAddressAndPayWay on success, rejection
                // or request error.
                view.dismissLoading();
            }
        });
    }

    @Override
    public void commitOrder(String aid, String gid, String num,
                            String jifun, String couponID, String userNote,
                            String invoiceType, String invoiceName, String invoiceDetail) {
        // Shows no spinner of its own, and only a request failure reaches the user, as a toast.
        addSubscription(model.commitOrder( aid, gid, num, jifun, couponID, userNote,
                invoiceType, invoiceName, invoiceDetail), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()){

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
    public void commitCartOrder(String aid, String gids, String jifun, String couponID, String userNote, String invoiceType, String invoiceName, String invoiceDetail) {

    }

    /**
     * Observable.zip pairs the first reply of each of the three requests, in argument order, and
     * emits one map. If any request errors, the zip errors and no map is emitted.
     */
    public Observable<HashMap<String, CommonBean>> getZipObservable(String pid, String count) {
        Observable<HashMap<String, CommonBean>> observable = Observable.zip(model.loadAddress(), model.loadPayWay(),
                model.getOrderInfo(pid, count), new Func3<CommonBean, CommonBean, CommonBean, HashMap<String, CommonBean>>() {
                    @Override
                    public HashMap<String, CommonBean> call(CommonBean addressCommonBean, CommonBean payCommonBean, CommonBean orderBean) {
                        HashMap<String, CommonBean> hashMap = new HashMap<>();
                        // These keys must match the hashMap.get calls in loadAddressAndPayWay.
                        hashMap.put("address", addressCommonBean);
                        hashMap.put("pay", payCommonBean);
                        hashMap.put("order", orderBean);
                        return hashMap;
                    }
                });
        return observable;
    }

}
