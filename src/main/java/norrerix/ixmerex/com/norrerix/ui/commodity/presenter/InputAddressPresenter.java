/*
 * Presenter for the address form: it adds a new address or updates an existing one. Each call
 * shows a spinner, sends the fields to the model and calls addSuccess when the server reports
 * success. Otherwise it shows the server's message through ResultMsgUtil, or a centred toast on a
 * request failure. onFinish hides the spinner on every path. The area argument of both methods is
 * not forwarded; the field mArea is sent in its place.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.InputAddressContract;
import norrerix.ixmerex.com.norrerix.util.ResultMsgUtil;

public class InputAddressPresenter extends InputAddressContract.Presenter {
    /**
     * This fixed value is sent as the area for every add and update.
     */
    private String mArea = "暂无";
    @Override
    public void addAddress(String shipTo, String country, String province, String city, String area, String addr, String phone, String def) {
        view.showLoading("");
        addSubscription(model.addAddresses(shipTo, country, province, city, mArea, addr, phone, def), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Adds and updates both end in addSuccess, so the view gets the same signal for
                // either.
                if(model.isSucceed()){
                    view.addSuccess();
                }else{
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the spinner shown at the start is always
                // hidden.
                view.dismissLoading();
            }
        });
    }


    @Override
    public void updateAddress(String updateId, String receiver, String country, String province, String city, String area, String address, String tel, String isDefault) {
        view.showLoading("");
        // Same flow as addAddress: updateId goes first, and mArea again replaces the area
        // argument.
        addSubscription(model.updateAddress(updateId,receiver, country, province, city, mArea, address, tel, isDefault), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if(model.isSucceed()){
                    view.addSuccess();
                }else{
                    ResultMsgUtil.showMsg(model);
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
