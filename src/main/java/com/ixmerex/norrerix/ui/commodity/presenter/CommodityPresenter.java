/*
 * Backs a commodity detail screen: loading the detail, changing the cart quantity, adding or
 * removing a collection entry, and looking up the fare. Each CommonBean request sends unsuccessful
 * responses to ResultMsgUtil.showMsg, and detail, cart and collection requests toast transport
 * failures. The fare lookup is split into two calls. getIP fetches a raw text response, and
 * parseIp cuts the first JSON object out of it into an IPBean for the view. getFare takes a
 * product id and an ip string and passes the server's fare text to the view.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.Gson;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.IPBean;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class CommodityPresenter extends CommodityContract.Presenter {
    @Override
    public void getCommodityDetail(String id) {
        view.showLoading("");
        addSubscription(model.getCommodityDetail(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A missing payload counts as failure here, so loadCommodityDetail is only reached
                // after the payload check passes.
                if (commonBean == null || !commonBean.isSucceed() || commonBean.getRedata() == null) {
                    ResultMsgUtil.showMsg(commonBean);
                    return;
                }
                NativeCommodityBean bean = commonBean.getResultBean(NativeCommodityBean.class);
                view.loadCommodityDetail(bean);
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
    public void updateShoppingCart(String productId, String number) {
        // No loading is shown for this request, yet onFinish still calls dismissLoading.
        addSubscription(model.updateShoppingCart(productId, number), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean == null || !commonBean.isSucceed()) {
                    ResultMsgUtil.showMsg(commonBean);
                    return;
                }
                view.loadUpdateShoppingCart(commonBean);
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
    public void deleteCollect(String collectId) {
        view.showLoading(null);
        addSubscription(model.deleteCollect(collectId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean == null || !commonBean.isSucceed()) {
                    ResultMsgUtil.showMsg(commonBean);
                    return;
                }
                // Both collection calls report through loadDeleteResult. The flag is false here
                // after removing and true in addCollect after adding, so the view can tell which
                // action finished.
                view.loadDeleteResult(commonBean, false);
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
    public void addCollect(String commodityId) {
        view.showLoading(null);
        addSubscription(model.addCollect(commodityId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean == null || !commonBean.isSucceed()) {
                    ResultMsgUtil.showMsg(commonBean);
                    return;
                }
                view.loadDeleteResult(commonBean, true);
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
    public void getIP() {
        // The response is typed as String rather than CommonBean, so no success check is made, and
        // failure and completion are ignored.
        addSubscription(model.getIP(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                IPBean bean = parseIp(s);
                view.showIp(bean);
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getFare(String productId, String ip) {
        addSubscription(model.getFare(productId, ip), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The fare is the payload's toString() and reaches the view only when checkSuccess
                // passes. In every other case nothing is shown.
                if (ResultMsgUtil.checkSuccess(commonBean)){
                    String fare = commonBean.getRedata().toString();
                    view.showFare(fare);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Keeps the text from the first "{" through the first "}", so "cb({"a":1});" becomes {"a":1},
     * which Gson then maps. Empty input returns a default IPBean.
     */
    private IPBean parseIp(String ip) {
        if (!EmptyUtil.isEmpty(ip)) {
            ip = ip.substring(ip.indexOf("{"), ip.indexOf("}") + 1);
            LogUtil.e( ip);
            return new Gson().fromJson(ip, IPBean.class);
        }
        return new IPBean();
    }
}
