/*
 * Supplies the profile screen with two independent requests, getUserInfo and getIntegral, each
 * parsing the result of a CommonBean response into its own bean for the view. Neither touches a
 * loading indicator. A null response, a response that isSucceed rejects, or a result that parses
 * to null ends the callback without telling the view, so the screen keeps what it showed before.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.IntegralBean;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.ui.mine.contract.MineContract;

public class MinePresenter extends MineContract.Presenter {
    @Override
    public void getUserInfo() {
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean == null || !bean.isSucceed()) {
                    return;
                }
                UserInfoBean info = bean.getResultBean(UserInfoBean.class);
                if (info == null)
                    return;
                view.loadUserInfo(info);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getIntegral() {
        // This request runs separately from getUserInfo; the two share no state, so either may
        // finish first.
        addSubscription(model.getIntegral(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean == null || !bean.isSucceed()) {
                    return;
                }
                IntegralBean info = bean.getResultBean(IntegralBean.class);
                if (info == null)
                    return;
                view.loadIntegral(info);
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
