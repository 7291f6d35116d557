/*
 * Declares the coupon shop list. The presenter's getList(refresh) becomes paged model.getList
 * calls, and the results reach the view through showList for a fresh list or addList for more.
 * buyCoupon buys one coupon by its id.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

/**
 * Contract for the coupon shop list, paged ten at a time.
 */
public interface CouponListContract {
    interface View extends BaseView, IListView {
        void showList(List<CouponListBean> couponListBeanList);

        void addList(List<CouponListBean> couponListBeanList);
    }

    abstract class Model extends BaseModel<ApiService> {
        /**
         * page and pageSize are explicit here while the presenter receives only a refresh flag, so
         * the presenter keeps the current page.
         */
        public abstract Observable<CommonBean> getList(int page, int pageSize);

        public abstract Observable<CommonBean> buyCoupon(String id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getList(boolean refresh);

        public abstract void buyCoupon(String id);
    }
}
