/*
 * Declares the MVP types for the password login form: the presenter takes phone and password, the
 * model returns the login request as an Observable, and the view is called back through
 * loadLoginResult.
 */
package com.ixmerex.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface LoginFragmentContract {
    interface View extends BaseView {

        void loadLoginResult();
    }

    abstract class Model extends BaseModel<ApiService> {
        /**
         * Takes a third uniqueCode argument that the presenter's two-argument login does not
         * receive from the view.
         */
        public abstract Observable<CommonBean> login(String phone, String password, String uniqueCode);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String phone, String password);
    }
}
