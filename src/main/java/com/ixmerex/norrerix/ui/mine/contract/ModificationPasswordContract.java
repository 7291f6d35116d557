/*
 * Declares the password change. The presenter receives three strings, and only two of them are
 * sent to the model. The raw CommonBean answer goes to loadModificationPassword.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;

import rx.Observable;

/**
 * Changing the password; the presenter checks the three fields and hashes both passwords.
 */
public interface ModificationPasswordContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void modificationPassword(String oldPassword, String newPassword, String affirmPassword);
    }

    abstract class Model extends AppBaseModel {
        /**
         * There is no confirmation argument, so affirmPassword never reaches the model. The two
         * strings it does get are whatever the presenter prepares.
         */
        public abstract Observable<CommonBean> modificationPassword(String oldPassword, String newPassword);
    }

    interface View extends BaseView {
        void loadModificationPassword(CommonBean bean);
    }
}
