/*
 * Declares the presenter, view and model roles for a paged news list. The presenter's
 * getNewsList(refresh) becomes Model.getNewsList(page), so the presenter owns the page count and
 * passes it back through loadNewsList. refreshFinish and setNoMore close a refresh and mark the
 * end of the data.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NewsListBean;

import java.util.List;

import rx.Observable;

/**
 * 新闻契约
 */
public interface MainNewsFragmentContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 加载新闻数据
         * @param refresh 是否下拉刷新
         */
        public abstract void getNewsList(boolean refresh);
    }

    //V层
    interface View extends BaseView,IListView {

        /**
         * 加载新闻列表
         * @param beans 列表数据
         * @param page 页码
         */
        void loadNewsList(List<NewsListBean> beans, int page);

        void refreshFinish();
        void setNoMore(boolean noMore);
    }

    //M层
    abstract class Model extends AppBaseModel {

        /**
         * 获取带分页的新闻列表
         * @param page 页码
         * @return
         */
        public abstract Observable<CommonBean> getNewsList(int page);
    }
}
