/*
 * Declares parcel tracking. The presenter passes the tracking number and carrier to the model, and
 * the view receives one LogisticsBean.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.LogisticsBean;

import rx.Observable;

/**
 * Tracking of one parcel: the model answers a typed LogisticsBean.
 */
public interface LogisticsContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadData(String expressNum, String expressCompany);
    }

    abstract class Model extends AppBaseModel {
        /**
         * This observable already carries a LogisticsBean, so the presenter can pass the result to
         * showLogisticsInfo without converting a CommonBean.
         */
        public abstract Observable<LogisticsBean> loadData(String expressNum, String expressCompany);
    }

    interface View extends BaseView {
        void showLogisticsInfo(LogisticsBean bean);
    }
}
