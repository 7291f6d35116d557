/*
 * Backs registration and code login. isExistsAccount passes on to sendVoiceCode or sendCode only
 * when the check reports isSucceed. register hashes the password, sends it with the app channel
 * and extra, stores the returned user and posts LoginSucceedEvent before login() runs the Alibc
 * step. codeLogin stores the user the same way but reports straight to loadCodeLoginResult, with
 * no event and no Alibc step. Every request shows loading first and dismisses it in onFinish, and
 * failures appear as a toast.
 */
package com.ixmerex.norrerix.ui.login.presenter;

import android.app.Activity;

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
import com.ixmerex.norrerix.ui.login.contract.RegisterContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void isExistsAccount(final  String phone,final  boolean isVoice) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.isExistsAccount(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Here a plain isSucceed result lets the send go ahead; recode is not compared. A
                // null or failed result only shows its message.
                if (result == null || !result.isSucceed()) {
                    ResultMsgUtil.showMsg(result);
                }else{
                    // isVoice picks the voice or text channel. The chained call checks the phone
                    // again, shows loading again and dismisses it in its own onFinish.
                    if (isVoice) {
                        sendVoiceCode(phone);
                    } else {
                        sendCode(phone);
                    }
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
    public void sendCode(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.sendCode(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The view is told only on a non-null, succeeded result, but showMsg runs on every
                // onSuccess, so the message appears either way.
                if (result != null && result.isSucceed())
                    view.loadSendCodeResult();
                ResultMsgUtil.showMsg(result);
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
    public void sendVoiceCode(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.sendVoiceCode(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The voice path follows the same rule: loadSendVoiceCodeResult only on success,
                // with the result message always shown.
                if (result != null && result.isSucceed())
                    view.loadSendVoiceCodeResult();
                ResultMsgUtil.showMsg(result);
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
    public void register(final String phone, String password, String code, String extra) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
            return;
        }
        if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
            return;
        }
        // Only the MD5 digest of the UTF-8 password reaches the model, never the typed text.
        String MD5Password = MD5Util.MD5Encode(password, "UTF-8");
        view.showLoading(null);
        // The channel comes from App.getChannel(mContext), so mContext must be set before register
        // is called.
        addSubscription(model.register(phone, MD5Password, code, App.getChannel(mContext), extra), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // All three conditions must hold: a non-null result, isSucceed, and non-null
                // redata. Otherwise the message is shown and nothing is stored.
                if (result == null || !result.isSucceed() || result.getRedata() == null) {
                    ResultMsgUtil.showMsg(result);
                    return;
                }

                // A null userBean skips storage, but the event and login() still run.
                UserBean userBean = result.getResultBean(UserBean.class);
                if (userBean != null) {
                    PreferenceUtil.saveObject("keyUserBean", userBean);
                    PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                    PreferenceUtil.putInt("loginStatus", 100);
                }
                // LoginSucceedEvent is posted before the Alibc step, so subscribers see the new
                // session whatever the Alibc outcome is.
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

    @Override
    public void codeLogin(final String phone, String code) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
            return;
        }
        view.showLoading(null);
        addSubscription(model.codeLogin(phone, code), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // This check rejects only a null or failed result.
                if (result == null || !result.isSucceed()) {
                    ResultMsgUtil.showMsg(result);
                    return;
                }

                // This check adds the redata test, so a succeeded result with null redata stops
                // here with its message.
                if (result == null || !result.isSucceed() || result.getRedata() == null) {
                    ResultMsgUtil.showMsg(result);
                    return;
                }

                // The user and typed phone are stored as in register, and loginStatus is set to
                // the same value, 100.
                UserBean userBean = result.getResultBean(UserBean.class);
                if (userBean != null) {
                    PreferenceUtil.saveObject("keyUserBean", userBean);
                    PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                    PreferenceUtil.putInt("loginStatus", 100);
                }
                // Unlike register, no LoginSucceedEvent is posted and the Alibc step is skipped.
                view.loadCodeLoginResult();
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

    public void login(){
        // mContext is cast to Activity, so this method needs the presenter's context to be an
        // Activity, or the cast throws ClassCastException.
        final Activity context = (Activity) mContext;
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // An existing session, an Alibc success and an Alibc failure all end in
        // loadRegisterResult, so registration always completes on the view once this method is
        // reached.
        if (alibcLogin.isLogin()) {
            view.loadRegisterResult();
        }else{
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {
                    view.loadRegisterResult();
                }

                @Override
                public void onFailure(int code, String msg) {
                    view.loadRegisterResult();
                }
            });
        }
    }
}
