/*
 * Presenter for the product detail screen. getCommodityDetail shows a spinner, fetches the product
 * and parses a complete reply into NativeCommodityBean for the view. updateShoppingCart sends a
 * quantity change and passes the raw reply to the view. Both route failures to ResultMsgUtil or a
 * centred toast, and both dismiss loading when the request finishes.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.NativeCommodityBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CommodityContract;
import norrerix.ixmerex.com.norrerix.util.ResultMsgUtil;

public class CommodityPresenter extends CommodityContract.Presenter {
    @Override
    public void getCommodityDetail(String pid) {
        view.showLoading("");
        addSubscription(model.getCommodityDetail(pid), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A null body, a failed flag or a missing redata all go to ResultMsgUtil.showMsg;
                // only a full success is parsed and shown.
                if (null == model || !model.isSucceed() || model.getRedata() == null) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    // Parsed with getResultBean as a single object, not a list.
                    view.loadCommodityDetail(model.getResultBean(NativeCommodityBean.class));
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
     * Unlike the detail load, this shows no spinner, yet its onFinish still calls dismissLoading.
     */
    @Override
    public void updateShoppingCart(String id, String sum) {
        addSubscription(model.updateShoppingCart(id, sum), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // redata is not checked here; the whole CommonBean is handed to the view.
                if (null == model || !model.isSucceed()) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    view.loadUpdateShoppingCart(model);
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
