/*
 * Declares the update check on the settings screen. The presenter asks the model for version info,
 * and the view receives an UpdateVersionBean built from the returned CommonBean.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;

import rx.Observable;

/**
 * The settings screen's update check.
 */
public interface SettingContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVersionsInfo();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getVersionsInfo();
    }

    interface View extends BaseView {
        /**
         * Receives the UpdateVersionBean that the presenter builds from getVersionsInfo's answer.
         */
        void loadUserInfo(UpdateVersionBean bean);
    }
}
