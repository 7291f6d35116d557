/*
 * Defines the contract for a paged rank list. The presenter's getData, with its refresh flag,
 * drives the model's Observable request. The view gets setData for a refreshed list and addData
 * for later pages, plus the load-more callbacks that the presenter calls on it.
 */
package com.ixmerex.norrerix.ui.rank.constract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;

import java.util.List;

import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.RankListBean;

import rx.Observable;

public interface RankContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(String itemID, String sort, boolean isRefresh);
    }

    interface View extends BaseView, IListView {
        void setData(List<RankListBean> beans);
        void addData(List<RankListBean> beans);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Page number and page size arrive as strings, already formatted by the caller.
         */
        public abstract Observable<CommonBean> getData(String adZoneId, String sort,String currentPage, String pageSize);
    }
}
