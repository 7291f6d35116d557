/*
 * Declares the mine screen's contract, in which a presenter fetches user info and points through a
 * model and passes them to a view. The model's calls emit a generic CommonBean, but the view takes
 * a UserInfoBean and an IntegralBean.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.IntegralBean;
import com.ixmerex.norrerix.bean.UserInfoBean;

import rx.Observable;

/**
 * Contract for the mine screen: the user info and the points shown in its header.
 */
public interface MineContract {
    interface View extends BaseView {
        void loadUserInfo(UserInfoBean bean);

        void loadIntegral(IntegralBean bean);
    }

    /**
     * The presenter's type arguments bind it to this contract's own Model and View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserInfo();

        public abstract void getIntegral();
    }

    abstract class Model extends AppBaseModel {
        /**
         * The result is the shared CommonBean wrapper rather than a UserInfoBean.
         */
        public abstract Observable<CommonBean> getUserInfo();

        public abstract Observable<CommonBean> getIntegral();
    }
}
