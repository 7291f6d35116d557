/*
 * Lists the user's addresses and deletes the checked ones in one batch request. deleteAddress
 * joins the ids of every checked entry with commas, records in mDeleteSelectAddress whether the id
 * passed in was among them, and on success reloads the list through getAddressList(false). That
 * false flag also marks the reload as following a deletion, so the view gets deleteSuccess before
 * the list arrives. When the given address was among those removed, a DeleteAddressEvent is posted
 * on the default EventBus.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.event.DeleteAddressEvent;
import com.ixmerex.norrerix.ui.commodity.contract.ChooseAddressContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressPresenter extends ChooseAddressContract.Presenter {

    @Override
    public void getAddressList(final boolean showLoading) {
        // The flag only controls showing the spinner. onFinish dismisses loading in every case,
        // which also closes the spinner that deleteAddress opened.
        if (showLoading){
            view.showLoading("");
        }
        addSubscription(model.getAddressList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (!showLoading){
                    view.deleteSuccess();
                }
                List<AddressBean> list = commonBean.getListResultBean(new TypeToken<List<AddressBean>>() {
                });
                // A missing or empty list is replaced with a new empty ArrayList, so
                // showAddressList always receives a non-null list.
                if (!EmptyUtil.isEmpty(list)) {
                    view.showAddressList(list);
                }else {
                    view.showAddressList(new ArrayList<AddressBean>());
                }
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

    /**
     * Each deleteAddress call sets this before sending its request, and that request's success
     * callback reads it.
     */
    private boolean mDeleteSelectAddress;

    @Override
    public void deleteAddress(final String addressId, List<AddressBean> list) {
        StringBuilder stringBuilder = new StringBuilder();
        mDeleteSelectAddress = false;
        for (AddressBean at : list) {
            if (at.isChecked()) {
                // A comma goes before every id except the first, so checked ids 3 and 7 produce
                // "3,7".
                if (!EmptyUtil.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                if (at.getId().equals(addressId)) {
                    mDeleteSelectAddress = true;
                }
                stringBuilder.append(at.getId());
            }
        }
        // When nothing is checked, no request is sent and no loading indicator appears.
        if (EmptyUtil.isEmpty(stringBuilder.toString())){
            return;
        }
        view.showLoading("");
        addSubscription(model.deleteAddress(stringBuilder.toString()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.isSucceed()) {
                    if (mDeleteSelectAddress) {
                        EventBus.getDefault().post(new DeleteAddressEvent());
                    }
                    getAddressList(false);
                } else {
                    // Loading is closed here on an unsuccessful response, because this request's
                    // onFinish is empty and no reload follows.
                    view.dismissLoading();
                    ResultMsgUtil.showMsg(commonBean);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissLoading();
                ToastUtil.showCenterSingleMsg(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
