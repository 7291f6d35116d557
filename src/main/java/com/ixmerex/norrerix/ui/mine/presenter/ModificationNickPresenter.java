/*
 * Sends a new nickname to the server. modificationNick shows a loading indicator and passes a
 * succeeded response to the view. Otherwise it leaves the error display to ResultMsgUtil.showMsg
 * or, for a failed request, to a toast of the failure message. onFinish dismisses the indicator.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationNickContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class ModificationNickPresenter extends ModificationNickContract.Presenter {
    @Override
    public void modificationNick(String nick) {
        view.showLoading(null);
        addSubscription(model.modificationNick(nick), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null && bean.isSucceed()) {
                    view.loadModificationNick(bean);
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
                view.dismissLoading();
            }
        });
    }
}
