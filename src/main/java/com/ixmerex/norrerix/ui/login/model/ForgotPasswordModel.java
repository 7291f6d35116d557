/*
 * Builds the forgot-password requests: each method calls apiService with a fixed action name and
 * returns its Observable of CommonBean.
 */
package com.ixmerex.norrerix.ui.login.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.ForgotPasswordContract;

import rx.Observable;

public class ForgotPasswordModel extends ForgotPasswordContract.Model {

    @Override
    public Observable<CommonBean> isExistsAccount(String phone) {
        return apiService.isExistsAccount("rest_user_existsAccount", phone);
    }

    @Override
    public Observable<CommonBean> sendCode(String phone) {
        // Text and voice codes share rest_user_sendCode and differ only in the last argument, "1"
        // here and "2" in sendVoiceCode.
        return apiService.sendCode("rest_user_sendCode", phone, "1");
    }

    @Override
    public Observable<CommonBean> updatePassword(String phone, String password, String code, String confirmUniqueCode) {
        // Passes code before password, the reverse of this method's parameter order.
        return apiService.updatePassword("rest_user_resetPwd", phone, code, password);
    }

    @Override
    public Observable<CommonBean> sendVoiceCode(String phone) {
        return apiService.sendCode("rest_user_sendCode", phone, "2");

    }

}
