/*
 * Defines the view, model and presenter roles for sign-up, which can end either in a full
 * registration or in a login by verification code. The presenter calls the Model's
 * Observable-returning requests and answers the View through one callback per request; only the
 * account check passes its CommonBean on.
 */
package com.ixmerex.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

/**
 * Account check, code sending, code login and registration; each model call returns an Observable
 * of CommonBean for the presenter.
 */
public interface RegisterContract {
    interface View extends BaseView {
        void isExistsAccount(CommonBean result);

        void loadSendCodeResult();

        void loadSendVoiceCodeResult();

        void loadRegisterResult();

        void loadCodeLoginResult();
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> isExistsAccount(String phone);

        public abstract Observable<CommonBean> sendCode(String phone);

        public abstract Observable<CommonBean> sendVoiceCode(String phone);

        /**
         * Code login needs no password, unlike register.
         */
        public abstract Observable<CommonBean> codeLogin(String phone, String code);

        /**
         * The presenter passes the channel as invitationCode and the invite number as uniqueCode.
         */
        public abstract Observable<CommonBean> register(String phone, String password, String code, String invitationCode, String uniqueCode);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isVoice has no counterpart on the model's isExistsAccount, which takes only the phone.
         */
        public abstract void isExistsAccount(String phone, boolean isVoice);

        public abstract void sendCode(String phone);

        public abstract void sendVoiceCode(String phone);

        public abstract void codeLogin(String phone, String code);

        /**
         * Takes four values against the model's five, so the presenter must supply one register
         * argument itself.
         */
        public abstract void register(String phone, String password, String verifyCode, String behaviorTagKey);
    }
}
