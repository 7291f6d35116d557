/*
 * Contract for a paged coupon list. The model's getList(page, pageSize) and buyCoupon(ids) return
 * CommonBean. The presenter takes only a load-more flag for paging. The view receives the first
 * page through showList and later pages through addList, both as CouponListBean lists.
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

public interface DoubleShoppingCartContract {
  abstract class Model extends BaseModel<ApiService> {

    /**
     * 获取双诚购物车列表
     * data
     */
    public abstract Observable<CommonBean> getList(int page, int pageSize);

    /**
     * 领取
     * data
     */
    public abstract Observable<CommonBean> buyCoupon(String ids);
  }

  abstract class Presenter extends BasePresenter<Model, View> {
    /**
     * 获取购物车商品列表
     */
    public abstract void getList(boolean isLoadmore);

    /**
     * Takes ids as one String, so several ids have to be combined into it by the caller.
     */
    public abstract void buyCoupon(String ids);
  }

  interface View extends BaseView, IListView {
    /**
     * 在列表显示网络请求返回的的数据
     */
    void showList(List<CouponListBean> bean);

    /**
     * Receives a further page to append to what showList already shows.
     */
    void addList(List<CouponListBean> bean);
  }


}
