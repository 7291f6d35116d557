package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.BarginHelperListBean;
import com.ixmerex.norrerix.bean.CommonBean;

import java.util.List;

import rx.Observable;

/**
 * Covers the list of bargains to help with, plus help and decline actions. Each action has its own
 * success and failure callback.
 */
public interface BarginHelperContract {

    interface View extends BaseView,IListView{
        /**
         * 获取砍价列表的数据
         * @param data data
         */
        void showBarginHelpNewData(List<BarginHelperListBean> data);

        /**
         * 加载加载更多的数据
         * @param data data
         */
        void showBarginHelpAddData(List<BarginHelperListBean> data);

        //砍价成功
        void helpBarginSuccess();

       //砍价失败
        void helpBarginFailure();

        //不砍价成功
        void noBarginSuccess();

        //不砍价失败
        void noBarginFauilure();
    }

    /**
     * Model calls return a raw CommonBean while the View takes List<BarginHelperListBean>, so the
     * conversion happens between the two.
     */
    abstract class Model extends AppBaseModel{

        /**
         * 获取砍价列表的数据
         * @param page 当前页
         * @param count 每页数量
         */
        public abstract Observable<CommonBean> getData(int page, int count);

        /**
         * 帮忙砍价
         * @param activeid 商品id
         * @return data
         */
        public abstract Observable<CommonBean> helpBargin(String activeid);


        /**
         * 不砍价
         * @param activeid 商品id
         * @return data
         */
        public abstract Observable<CommonBean> noBargin(String activeid);

    }

    /**
     * The View only learns whether an action succeeded or failed, not the response content.
     */
    abstract class Presenter extends BasePresenter<Model,View>{

        /**
         * 获取帮砍价列表的数据
         * @param isLoadMore  是否是加载更多
         */
        public abstract void getBarginHelperData(boolean isLoadMore);

        /**
         * 帮忙砍价
         * @param activeid 商品id
         */
        public abstract void helpBargin(String activeid);

        /**
         * 不砍价
         * @param activeid 商品id
         */
        public abstract void noBargin(String activeid);
    }

}
