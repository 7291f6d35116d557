/*
 * Contract for the cart screen. The model returns CommonBean for the list, per-product and
 * per-shop checks, delete, select-all and a coupon page. The presenter works on beans instead:
 * CartProductsBean, ShoppingCartListBean or the mixed MultiItemEntity list. The view receives that
 * flattened mixed list as ShoppingCartAdapter renders it, plus a blank-page callback and coupon
 * paging callbacks.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.bean.ShoppingCartListBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface ShoppingCartContract {
  abstract class Model extends BaseModel<ApiService> {

    /**
     * 获取购物车商品列表
     * data
     */
    public abstract Observable<CommonBean> getShoppingCartList();

    /**
     * The Presenter passes the product bean, and the Model needs productId and the check state
     * taken from it, plus num.
     */
    public abstract Observable<CommonBean> checkCommodity(String productId, String check, String num);

    /**
     * Shop-level checking takes the shop id and an int commit_type rather than a check string.
     */
    public abstract Observable<CommonBean> checkCommodityOfShop(String shopId,int commit_type);

    /**
     * 删除购物车商品
     * data
     */
    public abstract Observable<CommonBean> delete(String ids);

    /**
     * 全选
     * data
     */
    public abstract Observable<CommonBean> allChoose(int state);

    /**
     * 获取可领券列表
     * data
     */
    public abstract Observable<CommonBean> getList(int page, int pageSize);
  }

  abstract class Presenter extends BasePresenter<Model, View> {
    /**
     * 获取购物车商品列表
     */
    public abstract void getShoppingCartList();

    /**
     * The count travels as a String, matching the model's num parameter.
     */
    public abstract void checkCommodity(ShoppingCartListBean.CartProductsBean cartProductsBean,String count);

    /**
     * The view result hands back the same bean with the CommonBean, so the view can update that
     * shop's rows.
     */
    public abstract void checkCommodityOfShop(ShoppingCartListBean shoppingCartListBean);

    /**
     * Takes the adapter's mixed list, while the model's delete takes one ids string, so the list
     * has to be reduced to that string.
     */
    public abstract void delete(List<MultiItemEntity> list);

    //全选
    public abstract void allChoose(int state);

    /**
     * 获取可领券列表
     */
    public abstract void getList(boolean isLoadmore);
  }

  interface View extends BaseView, IListView {
    /**
     * 获取购物车商品列表
     */
    void loadShoppingCartList(List<MultiItemEntity> list);

    void loadBlankPage();

    /**
     * The result comes paired with the product bean that was sent, so the view can apply it to the
     * right row.
     */
    void loadCheckCommodity(CommonBean commonBean, ShoppingCartListBean.CartProductsBean cartProductsBean);

    void loadCheckCommodityOfShopResult(CommonBean commonBean,ShoppingCartListBean shoppingCartListBean);

    /**
     * 在列表显示网络请求返回的的数据
     */
    void showList(List<CouponListBean> bean);

    void addList(List<CouponListBean> bean);

    /**
     * These four callbacks report the coupon list's paging states: load-more failure, no more
     * pages, page loaded, and whether to show the empty state.
     */
    void loadMoreListFail();

    void loadMoreListEnd();

    void noListData(boolean isShow);

    void loadMoreListComplete();

  }


}
