package norrerix.ixmerex.com.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import norrerix.ixmerex.com.norrerix.net.ApiService;

/**
 * Declares no view, model or presenter methods beyond their base types.
 */
public interface ForgotPasswordContract {
    interface View extends BaseView {

    }

    abstract class Model extends BaseModel<ApiService> {
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
