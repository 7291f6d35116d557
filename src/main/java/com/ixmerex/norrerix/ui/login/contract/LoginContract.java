/*
 * Declares the MVP types for the login screen: a view, a model bound to ApiService and a presenter
 * tying the two, adding nothing to their base types.
 */
package com.ixmerex.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import com.ixmerex.norrerix.net.ApiService;

public interface LoginContract {
    interface View extends BaseView {

    }

    abstract class Model extends BaseModel<ApiService> {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
