/*
 * Declares the three roles of the news flash screen. View receives banner items, a fresh news
 * list, appended pages, and signals for the end of the list or a failed page load. Presenter is
 * typed with this Model and View and offers two load calls. Model returns RxJava Observables for a
 * given page index and page size.
 */
package com.ixmerex.norrerix.ui.newsflash.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import java.util.List;

import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NewsflashBean;

import rx.Observable;

public interface NewsflashContract {
    interface View extends BaseView {
        void showBanner(List<MainBannerBean.RedataBean> bannerBean);

        void showNewsList(List<NewsflashBean> newsList);

        void noMore();

        void loadMoreFail();

        void loadMore(List<NewsflashBean> newsList);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadNews();

        public abstract void loadData();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable getBannerAndNews(int pageIndex, int pageSize);

        public abstract Observable<CommonBean> getNewsList(int pageIndex, int pageSize);

    }
}
