/*
 * Declares the three roles of a paged keyword search that returns NewsflashBean lists. The
 * presenter's loadData takes a refresh flag, a keyword and a sort order. The view can replace the
 * whole list or append a page, and the model returns the raw CommonBean for one page.
 */
package com.ixmerex.norrerix.ui.newsearch.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NewsflashBean;

import java.util.List;

import rx.Observable;

public interface NewSearchContract {

    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void loadData(boolean isRefresh,String keyWord, String orderBy);
    }

    interface View extends BaseView, IListView {
        /**
         * In SearchPaperListFragment this replaces the adapter's whole data set.
         */
        void showList(List<NewsflashBean> list);
        /**
         * In SearchPaperListFragment this appends one page to the existing data.
         */
        void addList(List<NewsflashBean> list);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Paging arguments exist only here, so the presenter keeps the page index and page size
         * itself.
         */
        public abstract Observable<CommonBean> loadData(String keyWord, String orderBy, int pageIndex, int pageSize);
    }
}
