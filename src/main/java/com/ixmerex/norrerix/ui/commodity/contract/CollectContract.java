/*
 * Declares the favourites screen's MVP roles. The presenter pages records through the model's
 * getCollect and hands them to the view, where loadCollectList and addCollectList separate a fresh
 * list from appended pages. Deletion goes through the model's delete, and the view is told through
 * loadDeleteResult.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

/**
 * Contract for the favourites list: paged loading and deleting the marked entries.
 */
public interface CollectContract {
    interface View extends BaseView, IListView {
        void loadCollectList(List<CollectListBean> list);

        void addCollectList(List<CollectListBean> list);

        void loadDeleteResult();
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getCollect(int page, int pageSize);

        /**
         * The presenter's delete receives a list of beans, but this takes one id string, so the
         * presenter must turn the marked beans into such strings.
         */
        public abstract Observable<CommonBean> delete(String id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isRefresh chooses between restarting the paging and fetching the next page of
         * favourites.
         */
        public abstract void getCouponList(boolean isRefresh);

        public abstract void delete(List<CollectListBean> collectListBeanList);
    }
}
