/*
 * Supplies the password login request, passing the mobile number and the already hashed password
 * to the inherited apiService with a fixed operation name.
 */
package norrerix.ixmerex.com.norrerix.ui.login.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.login.contract.LoginFragmentContract;

import rx.Observable;

public class LoginFragmentModel extends LoginFragmentContract.Model {

    @Override
    public Observable<CommonBean> login(String mobile, String password) {
        return apiService.login("rest_user_login_pwd",mobile,password);
    }
}
