/*
 * Drives the forgot-password screen. Each public method first checks its input; if a field is
 * empty it shows a toast and stops. Otherwise it shows the loading indicator and passes a model
 * request and an ApiCallback to addSubscription. isExistsAccount passes control on to
 * sendVoiceCode or sendCode only when the reply's recode is "202". Every callback shows failures
 * as a toast, dismisses loading in onFinish and sends a success to one of the view's load…Result
 * methods.
 */
package com.ixmerex.norrerix.ui.login.presenter;

import android.text.TextUtils;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.ForgotPasswordContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class ForgotPasswordPresenter extends ForgotPasswordContract.Presenter{

    @Override
    public void isExistsAccount(final String phone ,final boolean isVoice) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.isExistsAccount(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The code is sent only when recode equals exactly "202". A null result, or any
                // other recode such as "200", goes to ResultMsgUtil and nothing further is
                // requested. TextUtils.equals handles a null recode without throwing.
                if (result == null || !TextUtils.equals(result.getRecode(), "202")) {
                    ResultMsgUtil.showMsg(result);
                } else {
                    // isVoice picks the channel. The chained method checks the phone again, calls
                    // showLoading again and dismisses loading in its own onFinish.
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
    public void sendVoiceCode(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.sendVoiceCode(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Only a non-null, succeeded result reaches the view. ResultMsgUtil.showMsg still
                // runs in every onSuccess, so the server message appears whether or not the code
                // was sent.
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
    public void sendCode(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        view.showLoading(null);
        addSubscription(model.sendCode(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Same rule as the voice path: the view hears of a send only on success, but the
                // result message is always shown.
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
    public void updatePassword(String userPhone, String userPassword, String validCode, String extra) {
        if (EmptyUtil.isEmpty(userPhone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
            return;
        }
        if (EmptyUtil.isEmpty(userPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
            return;
        }
        if (EmptyUtil.isEmpty(validCode)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
            return;
        }
        // The password is MD5-hashed over its UTF-8 bytes here, so the model receives the digest
        // instead of the typed text.
        String MD5Password = MD5Util.MD5Encode(userPassword, "UTF-8");
        view.showLoading(null);

        addSubscription(((ForgotPasswordContract.Model) model).updatePassword(userPhone, MD5Password, validCode, extra), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // Success needs all three: a non-null result, isSucceed true and non-null redata.
                // Missing any one routes to ResultMsgUtil, and the view is not told.
                if (result == null || !result.isSucceed() || result.getRedata() == null) {
                    ResultMsgUtil.showMsg(result);
                    return;
                }

                ToastUtil.showCenterSingleMsg(R.string.password_modification_succeed);
                view.loadUpdatePasswordResult();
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
