/*
 * Presenter for the address picker: it loads the address list and deletes the checked entries. A
 * delete chains into a silent reload of the list. The showLoading flag tells a user refresh apart
 * from that reload: the reload shows no new spinner and reports deleteSuccess to the view. The
 * field mDeleteSelectAddress is reset and recomputed on each deleteAddress call. The delete
 * callback reads it later to decide whether to post DeleteAddressEvent.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.AddressBean;
import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.event.DeleteAddressEvent;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.ChooseAddressContract;
import norrerix.ixmerex.com.norrerix.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressPresenter extends ChooseAddressContract.Presenter {

    /**
     * 是否删除了选中地址
     */
    private boolean mDeleteSelectAddress;

    @Override
    public void getAddressList(final boolean showLoading) {
        // When false, this is the reload after a delete, and the spinner shown by deleteAddress is
        // still visible; this call's onFinish dismisses it.
        if (showLoading) {
            view.showLoading("");
        }

        addSubscription(model.getAddressList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // showLoading false marks the reload that follows a delete, so the view hears the
                // delete succeeded only once the fresh list has arrived.
                if (!showLoading) {
                    view.deleteSuccess();
                }
                List<AddressBean> addressList = model.getListResultBean(new TypeToken<List<AddressBean>>() {
                });
                // An empty result still reaches the view, as a new empty list, so it always gets a
                // list to show.
                if (!EmptyUtil.isEmpty(addressList)) {
                    view.showAddressList(addressList);
                }else{
                    view.showAddressList(new ArrayList<>());
                }

            }


            @Override
            public void onFailure(String msg) {
                // The spinner is not hidden here; onFinish does that for both outcomes.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void deleteAddress(String mAddressId, List<AddressBean> mAddressList) {
        mDeleteSelectAddress = false;
        // Joins the ids of all checked entries with commas, adding the comma before each id except
        // the first: checked ids 3 and 7 give "3,7".
        StringBuilder aid=new StringBuilder();
        for (AddressBean addressBean : mAddressList) {
            if (addressBean.isChecked()) {
                if (!EmptyUtil.isEmpty(aid.toString())) {
                    aid.append(",");
                }
                // Records whether the address identified by mAddressId is among those being
                // removed, so other listeners can be told after the delete succeeds.
                if (addressBean.getId().equals(mAddressId)) {
                    mDeleteSelectAddress = true;
                }
                aid.append(addressBean.getId());
            }
        }

        // If nothing is checked, no request is made and no spinner appears.
        if (!EmptyUtil.isEmpty(aid.toString())) {
            view.showLoading("");
            addSubscription(model.deleteAddress(aid.toString()), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (model.isSucceed()) {
                        // Posted before the reload, so subscribers learn the selected address is
                        // gone even if the reload then fails.
                        if (mDeleteSelectAddress){
                            EventBus.getDefault().post(new DeleteAddressEvent());
                        }
                        // Reload without a new spinner; its onFinish dismisses the one shown
                        // above, and its onSuccess calls deleteSuccess.
                        getAddressList(false);
                    }else{
                        // The server rejected the delete and no reload follows, so the spinner
                        // must be dismissed here.
                        view.dismissLoading();
                        ResultMsgUtil.showMsg(model);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.dismissLoading();
                    ToastUtil.showCenterSingleMsg(msg);
                }

                // Left empty because dismissal happens in the failure branches or in the chained
                // reload.
                @Override
                public void onFinish() {

                }
            });
        }

    }
}
