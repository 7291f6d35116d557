/*
 * Handles the invite screen. getData loads the invite list behind a loading indicator and toasts a
 * failed request. shareSuccess reports a completed share for an id and shows a fixed toast when
 * the server accepts it. The two calls share no state and may run in either order.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MyInviteBean;
import com.ixmerex.norrerix.ui.mine.contract.MyInviteContract;

import java.util.List;

public class MyInvitePresenter extends MyInviteContract.Presenter {
    @Override
    public void getData() {
        view.showLoading("");
        addSubscription(model.getData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null && bean.isSucceed()) {
                    // The parsed list goes to the view without an emptiness check, so showList
                    // must cope with an empty list.
                    List<MyInviteBean> beanList = bean.getListResultBean(new TypeToken<List<MyInviteBean>>() {
                    });
                    view.showList(beanList);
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
    public void shareSuccess(String id) {
        // No loading indicator is shown for this request, and a failed or rejected report is not
        // shown to the user.
        addSubscription(model.shareSuccess(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null && bean.isSucceed()) {
                    ToastUtil.showCenterSingleMsg("分享成功！");
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
