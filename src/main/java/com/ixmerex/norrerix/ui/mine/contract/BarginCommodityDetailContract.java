/*
 * Defines the presenter, model and view roles for checking one commodity by URL. The presenter's
 * getCommodity drives the model's getCommodity, which emits a generic CommonBean, and the result
 * reaches the view as a CheckCommodityBean through getCommoditySuccess.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CheckCommodityBean;
import com.ixmerex.norrerix.bean.CommonBean;

import rx.Observable;

public interface BarginCommodityDetailContract {

    abstract class Presenter extends BasePresenter<Model, BarginCommodityDetailContract.View> {

        public abstract void getCommodity(String url);

    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getCommodity(String url);

    }

    interface View extends BaseView {
        void getCommoditySuccess(CheckCommodityBean bean);
    }
}
