/*
 * Sends a password login by passing phone, password and uniqueCode to apiService under the
 * rest_user_login_pwd action name.
 */
package com.ixmerex.norrerix.ui.login.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.LoginFragmentContract;

import rx.Observable;

/**
 * 登陆直接用到的Model
 */

public class LoginFragmentModel extends LoginFragmentContract.Model {

    @Override
    public Observable<CommonBean> login(String phone, String password, String uniqueCode) {
        return apiService.login("rest_user_login_pwd", phone, password, uniqueCode);
    }

}
