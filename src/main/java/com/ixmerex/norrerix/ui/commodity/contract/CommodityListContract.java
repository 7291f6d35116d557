/*
 * Declares the MVP roles for the native product list. The presenter asks the model for products
 * and hands them to the view, which has separate calls for a fresh list and for appended pages.
 * Each side has two overloads: a full one with class, order and keyword filters, and a
 * keyword-only one.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

/**
 * Contract for the paged native product list.
 */
public interface CommodityListContract {
    interface View extends BaseView, IListView {
        void loadCommodityList(List<NativeCommodityListBean> beanList);

        void addCommodityList(List<NativeCommodityListBean> beanList);
    }

    abstract class Model extends BaseModel<ApiService> {
        /**
         * Unlike the presenter's overload, this one needs a code and an explicit position and
         * count, so the presenter must keep the paging position itself.
         */
        public abstract Observable<CommonBean> getCommodityList(String id, String code, String keyword, int position, int requestCount);

        public abstract Observable<CommonBean> getCommodityList(String keyword);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCommodityList(String classId, String orderBy, String keyword, boolean isRefresh);

        public abstract void getCommodityList(String keyword);
    }
}
