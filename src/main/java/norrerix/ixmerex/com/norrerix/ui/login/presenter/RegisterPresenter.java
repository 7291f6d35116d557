/*
 * Drives the register screen through four actions: an account-exists check, sending a verification
 * code, registration, and login by code. Each action validates its inputs, shows loading, calls
 * the model and hides loading in onFinish. Registration and code login store the returned user in
 * static fields and preferences the same way the password login does. Registration then posts a
 * LoginSucceedEvent and chains into the AlibcLogin step, which ends in view.loadRegisterResult.
 * Code login skips both the event and that step and reports straight to view.loadCodeLoginResult.
 */
package norrerix.ixmerex.com.norrerix.ui.login.presenter;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import norrerix.ixmerex.com.norrerix.NorreRixApp;
import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.UserBean;
import norrerix.ixmerex.com.norrerix.event.LoginSucceedEvent;
import norrerix.ixmerex.com.norrerix.ui.login.contract.RegisterContract;
import norrerix.ixmerex.com.norrerix.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void isExistsAccount(String loginName) {
        // An empty login name only shows a toast and sends nothing.
        if (EmptyUtil.isEmpty(loginName)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else {
            view.showLoading(null);
            addSubscription(model.isExistsAccount(loginName), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // The reply goes to the view without an isSucceed check, so the view must
                    // interpret it.
                    view.isExistsAccount(model);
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

    @Override
    public void sendCode(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else {
            view.showLoading(null);
            addSubscription(model.sendCode(phone), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // The view is told about success first; ResultMsgUtil then shows the server
                    // message on both success and failure.
                    if(model != null && model.isSucceed()){
                        view.loadSendCodeResult();
                    }
                    ResultMsgUtil.showMsg(model);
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

    @Override
    public void register(String phone, String password, String code,String share_id) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
        } else if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
        } else {
            // The password is MD5-hashed as UTF-8 before sending, the same form the password login
            // sends.
            String newPassword = MD5Util.MD5Encode(password,"UTF-8");
            view.showLoading(null);
            // model.register takes the hash second and the code third, and the model reorders them
            // for apiService.
            addSubscription(model.register(phone, newPassword,code,share_id), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // All three conditions must hold; otherwise ResultMsgUtil reports the reply
                    // and nothing is stored.
                    if (model != null && model.isSucceed() && model.getRedata() != null) {
                        UserBean result = model.getResultBean(UserBean.class);
                        if (result != null) {
                            // The token, user bean, saved bean, phone and status 100 are the same
                            // values the password login writes, so later code sees either path
                            // alike.
                            App.userToken = result.getToken();
                            NorreRixApp.userBean = result;
                            // 将用户信息存储在本地
                            PreferenceUtil.saveObject("keyUserBean", result);
                            PreferenceUtil.putString("fileVisitor","keyUserPhone",phone);
                            NorreRixApp.loginStatus = 100;
                            PreferenceUtil.putInt("loginStatus",100);
                        }
                        // The event is posted and the AlibcLogin step runs even when the user bean
                        // could not be parsed.
                        EventBus.getDefault().post(new LoginSucceedEvent());
                        //注册成功
                        RegisterPresenter.this.login();
                    }else {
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

    @Override
    public void codeLogin(String phone, String code) {
        // Code login needs only a phone and a code, and the code is sent as typed, with no
        // hashing.
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
        } else {
            view.showLoading(null);
            addSubscription(model.codeLogin(phone,code), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if(model != null && model.isSucceed()){
                        if (model != null && model.isSucceed() && model.getRedata() != null) {
                            UserBean result = model.getResultBean(UserBean.class);
                            if (result != null) {
                                App.userToken = result.getToken();
                                NorreRixApp.userBean = result;
                                // 将用户信息存储在本地
                                PreferenceUtil.saveObject("keyUserBean", result);
                                PreferenceUtil.putString("fileVisitor","keyUserPhone",phone);
                                NorreRixApp.loginStatus = 100;
                                PreferenceUtil.putInt("loginStatus",100);
                            }
                            // This is called even when the bean could not be parsed, so the view
                            // cannot rely on userBean being set.
                            view.loadCodeLoginResult();
                        } else {
                            ResultMsgUtil.showMsg(model);
                        }
                    }else {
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

    // 淘宝登录
    public void login() {
        // mContext must be an Activity, because the cast fails otherwise.
        Activity activity = (Activity) mContext;
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // When already signed in, the prompt is skipped; the success and failure callbacks both
        // end in view.loadRegisterResult, so a failed AlibcLogin sign-in does not block
        // registration from finishing on the view.
        if (alibcLogin.isLogin()) {
            view.loadRegisterResult();
        } else {
            alibcLogin.showLogin(activity, new AlibcLoginCallback() {
                @Override
                public void onSuccess() {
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
