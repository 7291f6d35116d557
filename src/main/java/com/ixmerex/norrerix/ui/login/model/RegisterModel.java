/*
 * Builds the registration screen's requests. Each method passes its arguments to apiService with a
 * fixed action name and returns the resulting Observable of CommonBean for the presenter to
 * subscribe to.
 */
package com.ixmerex.norrerix.ui.login.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.ui.login.contract.RegisterContract;

import rx.Observable;

public class RegisterModel extends RegisterContract.Model {

    @Override
    public Observable<CommonBean> isExistsAccount(String phone) {
        return apiService.isExistsAccount("rest_user_existsAccount", phone);
    }


    @Override
    public Observable<CommonBean> sendCode(String phone) {
        return apiService.sendCode("rest_user_sendCode", phone, "1");
    }


    @Override
    public Observable<CommonBean> sendVoiceCode(String phone) {
        // Same endpoint as sendCode, with "2" in place of "1" to request a voice code.
        return apiService.sendCode("rest_user_sendCode", phone, "2");

    }

    @Override
    public Observable<CommonBean> register(String phone, String password, String code, String invitationCode, String uniqueCode) {
        // The api call takes code before password, the reverse of this method's parameters, with
        // the invitation code and uniqueCode last.
        return apiService.register("rest_user_register", phone, code, password, invitationCode, uniqueCode);
    }

    @Override
    public Observable<CommonBean> codeLogin(String phone, String code) {
        // Code login uses the ylzw_user_login_code action name rather than one with the rest_user
        // prefix.
        return apiService.codeLogin("ylzw_user_login_code", phone, code);
    }

}
