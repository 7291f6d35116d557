/*
 * Declares the invite screen. getData loads the invited friends, which the presenter hands to
 * showList. shareSuccess reports a completed share to the server.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MyInviteBean;

import java.util.List;

import rx.Observable;

/**
 * The invited friends list and the share callback.
 */
public interface MyInviteContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData();

        public abstract void shareSuccess(String shareWay);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getData();

        /**
         * shareWay is passed through as given. The view has no method for this call's result.
         */
        public abstract Observable<CommonBean> shareSuccess(String shareWay);
    }

    interface View extends BaseView {
        void showList(List<MyInviteBean> dataList);
    }
}
