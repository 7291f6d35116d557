/*
 * Handles password login. login(phone, password) checks the input, then sends the phone, an MD5
 * digest of the password and the app channel through the model. On a full success it stores the
 * user in preferences, posts LoginSucceedEvent and calls the no-argument login(). That method
 * makes sure an Alibc session exists before the view's loadLoginResult is called, and opens the
 * Alibc login UI when there is none.
 */
package com.ixmerex.norrerix.ui.login.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.login.contract.LoginFragmentContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginFragmentPresenter extends LoginFragmentContract.Presenter {
    @Override
    public void login(final String phone, String password) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
            return;
        }
        String MD5Password = MD5Util.MD5Encode(password, "UTF-8");
        view.showLoading(null);
        addSubscription(model.login(phone, MD5Password, App.getChannel(mContext)), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A null result, a failed one, or one with null redata stops here after
                // ResultMsgUtil shows its message. No preferences are touched.
                if (result == null || !result.isSucceed() || result.getRedata() == null) {
                    ResultMsgUtil.showMsg(result);
                    return;
                }

                // When getResultBean returns null nothing is stored, but the event is still posted
                // and the Alibc step still runs.
                UserBean userBean = result.getResultBean(UserBean.class);
                if (userBean != null) {
                    PreferenceUtil.saveObject("keyUserBean", userBean);
                    // The saved phone is the one the user typed, captured as a final parameter,
                    // not a field read back from userBean.
                    PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                    PreferenceUtil.putInt("loginStatus", 100);
                }
                // The event goes out before the Alibc check, so subscribers learn of the login
                // even if the Alibc step later fails.
                EventBus.getDefault().post(new LoginSucceedEvent());
                login();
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
     * loadLoginResult is reached at once when Alibc already has a session, or from the success
     * callback. onFailure is empty, so a failed Alibc login leaves the view without a result.
     */
    public void login(){
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            view.loadLoginResult();
        }else{
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {
                    view.loadLoginResult();
                }

                @Override
                public void onFailure(int code, String msg) {}
            });
        }
    }
}
