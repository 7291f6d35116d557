package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.HomeItemFragmentBean;

import java.util.List;

import rx.Observable;

/**
 * 主页列表契约
 */
public interface HomeItemContract {

    //P层  泛型：Model/View
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isRefresh chooses between loadNewData and loadData. categoryId selects which list is
         * requested.
         */
        public abstract void getItemData(boolean isRefresh,String categoryId);
    }

    //V层 与View的界面行为相关
    interface View extends BaseView,IListView {
        void loadData(List<HomeItemFragmentBean> beans);

        void loadNewData(List<HomeItemFragmentBean> oldBeans);
    }

    //M层 抽象的各种方法，以及有关model的action
    abstract class Model extends AppBaseModel {

        /**
         * Every parameter, pageIndex and pageSize included, is passed as a String.
         */
        public abstract Observable<CommonBean> getItemData(String keyword, String categoryId,String pageIndex, String pageSize);

    }


}
