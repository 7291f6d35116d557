/*
 * Fetches version information for the settings screen. getVersionsInfo shows a loading indicator
 * and parses the result into UpdateVersionBean. It passes the bean to the view's loadUserInfo when
 * ResultMsgUtil.checkSuccess accepts the response and the parse is not null. onFinish dismisses
 * the indicator.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.ui.mine.contract.SettingContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void getVersionsInfo() {
        view.showLoading(null);
        addSubscription(model.getVersionsInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (ResultMsgUtil.checkSuccess(bean)) {
                    UpdateVersionBean updateVersionBean = bean.getResultBean(UpdateVersionBean.class);
                    if (updateVersionBean != null) {
                        view.loadUserInfo(updateVersionBean);
                    } else {
                        ResultMsgUtil.showMsg(bean);
                    }
                } else {
                    ResultMsgUtil.showMsg(bean);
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
