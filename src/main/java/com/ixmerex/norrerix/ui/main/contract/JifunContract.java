/*
 * Holds two presenter and view pairs over one shared Model. Presenter with View covers a points
 * balance, a points list and signing in. JifunPresenter with JifunView covers a banner and a
 * points list. Every model call returns Observable<CommonBean> except getBanner, which returns
 * MainBannerBean. Paging appears only as page and pageSize on getJifunList, so a presenter calling
 * it keeps its own page count.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.bean.MainBannerBean;

import java.util.List;

import rx.Observable;

/**
 * 积分契约
 */
public interface JifunContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 网络请求加载所有信息
         */
        public abstract void loadJifunInfo();

        /**
         *  网络请求获取积分列表
         */
        public abstract void loadJifunList();

        /**
         * The model offers both sign and checkSign, and the view learns the result through
         * setSignState.
         */
        public abstract void sign();
    }

    //V层
    interface View extends BaseView,IListView {
        void showJifunBalance(JifunBean jifunBean);

        void showJifunList(List<JifunListBean> jifunListBeans);

        void addJifunList(List<JifunListBean> jifunListBeans);

        /**
         * The sign state arrives as a double, not a boolean.
         */
        void setSignState(double signInfo);
    }

    //M层
    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getJifun();

        public abstract Observable<CommonBean> getJifunList(int page, int pageSize);

        public abstract Observable<CommonBean> sign();

        public abstract Observable<CommonBean> checkSign();

        /**
         * Serves JifunView.showBanner, since JifunPresenter is typed on this same Model.
         */
        public abstract Observable<MainBannerBean> getBanner();
    }


    /************************************JifunFragment界面的契约**********************************************/

    //P层  泛型：Model/View
    abstract class JifunPresenter extends BasePresenter<Model, JifunView> {

        /**
         * 网络请求加载导航精选数据
         */
        public abstract void loadData();

        /**
         * 网络请求加载列表数据
         */
        public abstract void loadJifunList();

    }

    //V层
    interface JifunView extends BaseView,IListView {

        /**显示轮播图*/
        void showBanner(List<MainBannerBean.RedataBean> redata);

        /**显示精选*/
        void showJifunList(List<JifunListBean> beans);
        /**添加，即加载更多*/
        void addJifunList(List<JifunListBean> beans);
    }


}
