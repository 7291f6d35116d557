/*
 * Looks up logistics tracking for an express number and company. loadData shows a loading
 * indicator and passes the LogisticsBean to the view only when its recode equals the string "200".
 * It toasts the message of a failed request and dismisses the indicator in onFinish.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.ui.mine.contract.LogisticsContract;

public class LogisticsPresenter extends LogisticsContract.Presenter {
    @Override
    public void loadData(String expressNum, String expressCompany) {
        view.showLoading("");
        addSubscription(model.loadData(expressNum,expressCompany), new ApiCallback<LogisticsBean>() {
            @Override
            public void onSuccess(LogisticsBean bean) {
                // The null check comes first, so getRecode is not called on a missing bean, and
                // other recode values are dropped without a message.
                if(bean != null && bean.getRecode().equals("200")){
                    view.showLogisticsInfo(bean);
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
