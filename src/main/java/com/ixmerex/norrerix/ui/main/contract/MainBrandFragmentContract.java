/*
 * Declares the presenter, view and model roles for a paged brand list. The presenter's
 * getBrandList(refresh) becomes Model.getBrandList(page), so the presenter owns the page number
 * and passes it on to loadBrandList. refreshFinish and setNoMore let the presenter end a refresh
 * and mark the last page.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.BrandListBean;
import com.ixmerex.norrerix.bean.CommonBean;

import java.util.List;

import rx.Observable;

/**
 * 品牌契约
 */
public interface MainBrandFragmentContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 品牌列表
         *
         * @param refresh 是否下拉刷新
         */
        public abstract void getBrandList(boolean refresh);
    }

    //V层
    interface View extends BaseView, IListView {

        /**
         * 加载品牌列表
         *
         * @param beans 列表数据
         * @param page  页码
         */
        void loadBrandList(List<BrandListBean> beans, int page);

        void refreshFinish();

        void setNoMore(boolean noMore);
    }

    //M层
    abstract class Model extends AppBaseModel {

        /**
         * 获取带分页的品牌列表
         *
         * @param page 页码
         * @return
         */
        public abstract Observable<CommonBean> getBrandList(int page);
    }
}
