package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.bean.CommodityListBean;

import java.util.List;

import rx.Observable;

/**
 * The main commodity list, filtered by category, sort field, order and keyword. The model has a
 * plain and a ticket variant with identical parameters. Page goes to the model as a String, but
 * the view receives it as an int along with classifyId, so it knows which category the rows belong
 * to.
 */
public interface MainCommodityFragmentContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 主页-商品列表数据加载
         *
         * @param categoryId 分类ID
         * @param sortBy     排序字段
         * @param order      排序类型
         * @param isRefresh  是否下拉刷新
         */
        public abstract void getMainData(String categoryId, String sortBy, String order, boolean isRefresh, String keyword);
    }

    //V层
    interface View extends BaseView, IListView {

        /**
         * 加载主页数据
         * @param classifyId 加载数据所属分类Id
         * @param beans 列表数据
         * @param page  页码
         */
        void loadMainData(String classifyId, List<CommodityListBean> beans, int page);
    }

    //M层
    abstract class Model extends AppBaseModel {

        /**
         * 获取带分页的主页商品列表
         * @param classifyId 加载数据所属分类Id
         * @param page 页码
         * @return
         */
        public abstract Observable<CommodityBean> getMainData(String classifyId, String sortBy, String order, String page, String keyword);

        /**
         * 获取带分页的主页领券商品列表
         * @param classifyId 加载数据所属分类Id
         * @param page 页码
         * @return
         */
        public abstract Observable<CommodityBean> getTicketData(String classifyId, String sortBy, String order, String page, String keyword);
    }
}
