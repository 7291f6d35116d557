/*
 * Sends a new or edited shipping address to the model and wraps each request in the view's loading
 * indicator. Both add and update report success through the same addSuccess callback. Server
 * rejections are shown through ResultMsgUtil, and network failures as a centered toast.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.InputAddressContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class InputAddressPresenter extends InputAddressContract.Presenter {

    /**
     * Area value that both addAddress and updateAddress pass to the model in the area position.
     */
    private String mArea="暂无";

    @Override
    public void addAddress(String consignee, String phone, String province, String city, String area, String street, String postCode,String isDefAddr) {
        view.showLoading("");
        addSubscription(model.addAddresses(consignee, phone, province, city, mArea, street, postCode,isDefAddr), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Add and update both end in addSuccess, so the view treats a saved address the
                // same way in either case.
                if(bean.isSucceed()){
                    view.addSuccess();
                }else {
                    ResultMsgUtil.showMsg(bean);
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);

            }

            @Override
            public void onFinish() {
                // Runs after success or failure and closes the indicator opened at the start of
                // the call.
                view.dismissLoading();
            }
        });



    }

    @Override
    public void updateAddress(String consigneeID,String consignee, String phone, String province, String city, String area, String street, String postCode,String isDefAddr) {
        view.showLoading("");
        addSubscription(model.updateAddress(consigneeID,consignee, phone, province, city, mArea, street, postCode,isDefAddr), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {

                if(bean.isSucceed()){
                    view.addSuccess();
                }else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);

            }

            @Override
            public void onFinish() {
                // Closes the indicator whether the update succeeded, was rejected, or failed on
                // the network.
                view.dismissLoading();
            }
        });
    }
}
