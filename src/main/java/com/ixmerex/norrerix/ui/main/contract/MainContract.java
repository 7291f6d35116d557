/*
 * Declares the presenter, view and model roles for the main screen's start-up data: page-level
 * info, an ad, version info and a bargain-help request. Each presenter method pairs with a model
 * call returning Observable<CommonBean>. The view receives the parsed result as a SplashBean, an
 * AdBean, an UpdateVersionBean or a String message.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.AdBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SplashBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;

import rx.Observable;

/**
 * 主页获取层级信息
 */
public interface MainContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 获取界面层级信息
         */
        public abstract void getPageUrl();

        public abstract void getAdData();

        public abstract void getVersionsInfo();

        /**
         * Pairs with Model.helpBargin and reports back through helpBarginSuccess with a message
         * string.
         */
        public abstract void helpBarginInfo();
    }

    //V层
    interface View extends BaseView {

        /**
         * 显示层级信息
         * @param pgaeUrlBean
         */
        void loadPageUrl(SplashBean pgaeUrlBean);

        void showAdDialog(AdBean data);

        /**
         * Takes an UpdateVersionBean, so by type it is the callback for getVersionsInfo.
         */
        void loadUserInfo(UpdateVersionBean versionBean);

        void helpBarginSuccess(String costMessage);
    }

    //M层
    abstract class Model extends AppBaseModel {

        /**
         * 获取层级信息
         * @return
         */
        public abstract Observable<CommonBean> getPageUrl();

        public abstract Observable<CommonBean> getAdData();

        public abstract Observable<CommonBean> getVersionsInfo();

        public abstract Observable<CommonBean> helpBargin();
    }
}
