/*
 * Defines the three roles of the forgotten-password flow: the presenter takes what the user
 * entered, asks the Model for an ApiService request, and reports back to the View. Only the
 * account check hands its CommonBean to the view; the other callbacks take no arguments.
 */
package com.ixmerex.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

/**
 * Account check, text or voice code, and the password reset; each model call returns an
 * Observable of CommonBean for the presenter.
 */
public interface ForgotPasswordContract {
    interface View extends BaseView {
        void isExistsAccount(CommonBean result);

        void loadSendCodeResult();

        void loadSendVoiceCodeResult();

        void loadUpdatePasswordResult();
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> isExistsAccount(String phone);

        public abstract Observable<CommonBean> sendCode(String phone);

        public abstract Observable<CommonBean> sendVoiceCode(String phone);

        public abstract Observable<CommonBean> updatePassword(String phone, String password, String code, String confirmUniqueCode);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isVoice has no counterpart on the model's isExistsAccount, which takes only the phone.
         */
        public abstract void isExistsAccount(String phone, boolean isVoice);

        public abstract void sendCode(String phone);

        public abstract void sendVoiceCode(String phone);

        /**
         * The fourth argument is named extra here but confirmUniqueCode on the model.
         */
        public abstract void updatePassword(String phone, String password, String code, String extra);
    }
}
