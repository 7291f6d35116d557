/*
 * Declares the presenter, view and model roles for the home page: main items, title tabs, game
 * data and a hot-word list. Model result types are mixed: MainItemBean for getMainItem and
 * getScrollADList, CommonBean for titles and hot words, MainBannerBean for the banner, and a
 * MultiItemEntity list from getData. The view does not extend IListView, so refreshFinish and
 * setNoMore are declared directly on it.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.HomeItemTitleBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.MainItemBean;

import java.util.List;

import rx.Observable;

/**
 * 主页获取层级信息
 */
public interface MainFragmentContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 获取数据
         */
        public abstract void getMainData();

        public abstract void getTitleData();

        public abstract void getGameData();

        public abstract void getHotList();
    }

    //V层
    interface View extends BaseView {
        /**
         * 刷新完成
         */
        void refreshFinish();

        /**
         * 设置没有更多数据
         *
         * @param isNoMore
         */
        void setNoMore(boolean isNoMore);

        void loadMainData(MainItemBean data);

        void getTitleDataSuccess(List<HomeItemTitleBean> beans);

        void getTitleDataFauilure();

        void loadGameData(MainItemBean data);

        /**
         * Receives plain strings, matching the hot words requested through Model.getHotWord.
         */
        void showHotList(List<String> beans);
    }

    //M层
    abstract class Model extends AppBaseModel {
        /**
         * 获取数据
         */
        public abstract Observable<List<MultiItemEntity>> getData();

        public abstract Observable<MainBannerBean> getBanner();

        /**
         * Takes a type string and returns the same MainItemBean type that loadMainData and
         * loadGameData both accept.
         */
        public abstract Observable<MainItemBean> getMainItem(String type);

        public abstract Observable<CommonBean> getTitlesData();

        public abstract Observable<MainItemBean> getScrollADList();

        public  abstract  Observable<CommonBean> getHotWord();
    }
}
