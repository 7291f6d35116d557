/*
 * Maps each registration-screen request to one apiService call, adding a fixed operation name
 * first and otherwise passing the caller's arguments through.
 */
package norrerix.ixmerex.com.norrerix.ui.login.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.login.contract.RegisterContract;

import rx.Observable;

public class RegisterModel extends RegisterContract.Model {

    @Override
    public Observable<CommonBean> isExistsAccount(String loginName) {
        return apiService.isExistsAccount("rest_user_existsAccount",loginName);
    }

    @Override
    public Observable<CommonBean> sendCode(String mobile) {
        return apiService.sendCode("rest_user_sendCode",mobile);
    }

    @Override
    public Observable<CommonBean> register(String mobile, String password, String code,String share_id) {
        // apiService receives the code before the password, which differs from this method's own
        // parameter order.
        return apiService.register("rest_user_register",mobile,code,password,share_id);
    }

    @Override
    public Observable<CommonBean> codeLogin(String mobile, String code) {
        return apiService.codeLogin("ylzw_user_login_code",mobile,code);
    }
}
