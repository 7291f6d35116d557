/*
 * Declares the presenter, view and model roles for a category's commodity list, which also shows a
 * banner, group buys and random bargains. Presenter methods take screen-level arguments such as
 * isLoadMore, while model methods take explicit page and pageSize values, so the paging state
 * lives in the presenter implementation. Most model calls return Observable<CommonBean>; getBanner
 * returns MainBannerBean and getData returns a map. Unlike the other models here, this one extends
 * BaseModel typed with ApiService directly.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.bean.RandomBargainListBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface CommodityListFragmentContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 加载分类下商品列表
         * @param categoryId
         */
        public abstract void getCommodityList(String categoryId);

        /**
         * 分页加载分类下商品列表
         * @param categoryId
         * @param sortBy 排序字段
         * @param order 排序方式
         * @param isLoadMore 是否是加载更多
         */
        public abstract void getCommodityList(String categoryId, String sortBy, String order, boolean isLoadMore);

        /**
         * 获取轮播图
         */
        public abstract void getBanner();

        /**
         * 获取拼团
         */
        public abstract void getGroupBuy();

        /**
         * Pairs with Model.getRandomBargain, and its view counterpart is loadBargainList, which
         * takes RandomBargainListBean items.
         */
        public abstract void getRandomBargain();
    }

    //V层
    interface View extends BaseView, IListView {
        /**
         * Takes the same list type as addCommodityList, so the presenter picks between the two,
         * for example by its isLoadMore flag.
         */
        void  loadCommodityList(List<NativeCommodityListBean> commodityListBeans);

        void  addCommodityList(List<NativeCommodityListBean> commodityListBeans);

        /**显示轮播图*/
        void showBanner(List<MainBannerBean.RedataBean> redata);

        void loadBargainList(List<RandomBargainListBean> rebean);
    }

    //M层
    abstract class Model extends BaseModel<ApiService> {

        /**
         * 获取分类下商品列表
         * @param categoryId
         * @return
         */
        public abstract Observable<CommonBean> getCommodityList(String categoryId);

        /**
         * 获取分类下商品列表
         * @param categoryId
         * @param sortBy 排序字段
         * @param order 排序方式
         * @param page 页码
         * @return
         */
        public abstract Observable<Map<String,Object>> getData(String categoryId, String sortBy, String order, int page, int pageSize);

        /**
         * Takes the same arguments as getData but yields a CommonBean instead of a map, so a
         * caller chooses the overload by the result shape it parses.
         */
        public abstract Observable<CommonBean> getCommodityList(String categoryId, String sortBy, String order, int page, int pageSize);
        /**获取轮播图*/
        public abstract Observable<MainBannerBean> getBanner();

        /**
         * 获取拼团
         */
        public abstract Observable<CommonBean> getGroupBuy();

        /**
         * 获取随机砍价
         */
        public abstract Observable<CommonBean> getRandomBargain();
    }
}
