/*
 * Validates password login input, hashes the password and sends it through the model. On a good
 * reply it stores the returned user in static app fields and in preferences. It then posts a
 * LoginSucceedEvent and chains into the AlibcLogin step, which ends by calling
 * view.loadLoginResult whether that step succeeds or fails. Loading is shown before the request
 * and hidden in onFinish.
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
import norrerix.ixmerex.com.norrerix.ui.login.contract.LoginFragmentContract;
import norrerix.ixmerex.com.norrerix.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginFragmentPresenter extends LoginFragmentContract.Presenter {

    @Override
    public void login(String mobile, String password) {
        // Checks run in order, so only the first empty field is reported and no request is sent.
        if (EmptyUtil.isEmpty(mobile)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
        } else {
            // Only the UTF-8 MD5 hash of the password is passed to the model, not the typed text.
            String newPassword = MD5Util.MD5Encode(password,"UTF-8");
            view.showLoading(null);
            addSubscription(model.login(mobile, newPassword), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // A reply that lacks redata takes the ResultMsgUtil branch instead of the
                    // success path.
                    if (model != null && model.isSucceed() && model.getRedata() != null) {
                        UserBean result = model.getResultBean(UserBean.class);
                        // If the bean cannot be parsed, nothing is stored, but the event and the
                        // AlibcLogin step still run.
                        if (result != null) {
                            NorreRixApp.userBean = result;
                            App.userToken = result.getToken();
                            // 将用户信息存储在本地
                            PreferenceUtil.saveObject("keyUserBean", result);
                            PreferenceUtil.putString("fileVisitor","keyUserPhone",mobile);
                            // The same value 100 is written in memory and in preferences so the
                            // two stay in step.
                            NorreRixApp.loginStatus = 100;
                            PreferenceUtil.putInt("loginStatus",100);
                        }
                        EventBus.getDefault().post(new LoginSucceedEvent());
                        //淘宝登陆
                        LoginFragmentPresenter.this.login();
                    } else {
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

    /**
     * mContext must be an Activity, because the cast below fails otherwise.
     */
    public void login(){
        Activity activity = (Activity) mContext;
        AlibcLogin alibcLogin = AlibcLogin.getInstance();

        // Both branches and both callbacks end in view.loadLoginResult, so a failed AlibcLogin
        // sign-in does not stop the app login from completing on the view.
        if(alibcLogin.isLogin()){
            view.loadLoginResult();
        }else {
            alibcLogin.showLogin(activity, new AlibcLoginCallback() {
                @Override
                public void onSuccess() {
                    view.loadLoginResult();
                }

                @Override
                public void onFailure(int code, String msg) {
                    view.loadLoginResult();
                }
            });
        }
    }
}
