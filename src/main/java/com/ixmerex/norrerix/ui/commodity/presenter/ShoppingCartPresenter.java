/*
 * Drives the shopping cart screen: it fetches the cart grouped by shop, toggles selection of a
 * shop or a single product, selects all, deletes marked products, and pages through a coupon list.
 * Cart responses become ShoppingCartListBean entries, each run through initData, and reach the
 * view as a flat MultiItemEntity list. An empty or failed cart response yields an empty list plus
 * the blank page. Selection toggles change the passed beans in place, and only after the server
 * accepts the change. The paged list keeps its position in pageIndex across calls.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.bean.ShoppingCartListBean;
import com.ixmerex.norrerix.ui.commodity.contract.ShoppingCartContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter {
    /**
     * Next page to request, starting at 1; getList(true) resets it, and it advances only after a
     * successful reply.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent with every getList request.
     */
    private int pageSize = 10;

    @Override
    public void getShoppingCartList() {
        view.showLoading(null);
        addSubscription(model.getShoppingCartList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                loadList(result);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Shared by getShoppingCartList and allChoose. A null result, a failure flag or missing redata
     * clears the list and shows the blank page, and so does a payload that does not parse into a
     * list.
     */
    private void loadList(CommonBean model) {
        if (model == null || !model.isSucceed() || model.getRedata() == null) {
            view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
            view.loadBlankPage();
            return;
        }
        List<ShoppingCartListBean> shoppingCartListBeans = model.getListResultBean(new TypeToken<List<ShoppingCartListBean>>() {
        });
        if (shoppingCartListBeans == null) {
            view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
            view.loadBlankPage();
            return;
        }
        for (int i = 0, size = shoppingCartListBeans.size(); i < size; i++) {
            shoppingCartListBeans.get(i).initData();
        }
        // Entries are copied into a MultiItemEntity list because that is the element type the view
        // takes.
        List<MultiItemEntity> list = new ArrayList<>();
        list.addAll(shoppingCartListBeans);
        view.loadShoppingCartList(list);
    }

    @Override
    public void checkCommodityOfShop(final ShoppingCartListBean shoppingCartListBean) {
        // The requested state is the opposite of the shop's current isCheck: a checked shop sends
        // 0 and an unchecked one sends 1.
        addSubscription(model.checkCommodityOfShop(shoppingCartListBean.getId(), shoppingCartListBean.isCheck() ? 0 : 1), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result.isSucceed()) {
                    List<ShoppingCartListBean.CartProductsBean> cartProductsBeans = shoppingCartListBean.getCartProducts();
                    // This is computed before setIscheck, so it still reads the old state and
                    // matches the value that was sent. The same value is then copied to every
                    // product in the shop, which keeps shop and products in step.
                    int check = shoppingCartListBean.isCheck() ? 0 : 1;
                    shoppingCartListBean.setIscheck(check);
                    for (ShoppingCartListBean.CartProductsBean cartProductsBean : cartProductsBeans) {
                        cartProductsBean.setIscheck(check);
                    }
                    view.loadCheckCommodityOfShopResult(result, shoppingCartListBean);
                } else {
                    ResultMsgUtil.showMsg(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void checkCommodity(final ShoppingCartListBean.CartProductsBean cartProductsBean, final String count) {
        // With a count, the product's current check state is sent again unchanged. With an empty
        // count the call is a selection toggle and sends the opposite state.
        int check = cartProductsBean.getIscheck();
        if (TextUtils.isEmpty(count)) {
            check = cartProductsBean.isCheck() ? 0 : 1;
        }
        addSubscription(model.checkCommodity(cartProductsBean.getId(), String.valueOf(check), count), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result.isSucceed()) {
                    // count is a signed change added to cartNum, not a new total: cartNum 3 with
                    // count "-1" becomes 2. It must parse as an integer, or Integer.valueOf
                    // throws.
                    if (!EmptyUtil.isEmpty(count)) {
                        int countInt = Integer.valueOf(count);
                        cartProductsBean.setCartNum(cartProductsBean.getCartNum() + countInt);
                    } else {
                        // On the toggle path the local state is flipped to match the value sent,
                        // and only after success.
                        cartProductsBean.setIscheck(cartProductsBean.isCheck() ? 0 : 1);

                    }
                    view.loadCheckCommodity(result, cartProductsBean);
                } else {
                    ResultMsgUtil.showMsg(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void allChoose(int check) {
        view.showLoading(null);
        // loadList parses the response as a full cart list, so the view is refreshed as a whole.
        addSubscription(model.allChoose(check), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                loadList(result);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void delete(List<MultiItemEntity> multiItemEntities) {
        // Collects the ids of products marked for deletion across every shop entry and skips other
        // MultiItemEntity types. Example: marked ids 5 and 9 give "5,9,", and the trailing comma
        // is cut below to leave "5,9".
        StringBuilder idsStr = new StringBuilder();
        for (MultiItemEntity multiItemEntity : multiItemEntities) {
            if (multiItemEntity instanceof ShoppingCartListBean) {
                List<ShoppingCartListBean.CartProductsBean> cartProductsBeans = ((ShoppingCartListBean) multiItemEntity).getCartProducts();
                for (ShoppingCartListBean.CartProductsBean cartProductsBean : cartProductsBeans) {
                    if (cartProductsBean.isDelete()) {
                        idsStr.append(cartProductsBean.getId()).append(",");
                    }
                }
            }
        }
        // If nothing is marked, the builder stays empty and the request is still sent with an
        // empty id string.
        if (idsStr.length() > 0) {
            idsStr.delete(idsStr.length() - 1, idsStr.length());
        }
        view.showLoading(null);
        addSubscription(model.delete(idsStr.toString()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The reply is handled the same way as in loadList: the returned cart replaces the
                // list, or on any failure the view gets an empty list and the blank page.
                if (result == null || !result.isSucceed() || result.getRedata() == null) {
                    view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
                    view.loadBlankPage();
                    return;
                }
                List<ShoppingCartListBean> shoppingCartListBeans = result.getListResultBean(new TypeToken<List<ShoppingCartListBean>>() {
                });
                if (shoppingCartListBeans == null) {
                    view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
                    view.loadBlankPage();
                    return;
                }
                for (int i = 0, size = shoppingCartListBeans.size(); i < size; i++) {
                    shoppingCartListBeans.get(i).initData();
                }
                List<MultiItemEntity> list = new ArrayList<>();
                list.addAll(shoppingCartListBeans);
                view.loadShoppingCartList(list);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getList(final boolean start) {
        // start=true restarts paging from page 1 and shows the results with showList; start=false
        // appends the next page with addList.
        if (start) {
            pageIndex = 1;
        }
        addSubscription(model.getList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A failed reply leaves pageIndex unchanged, so the same page is requested again
                // next time. Only a load-more call reports the failure to the view.
                if (result == null || !result.isSucceed()) {
                    ResultMsgUtil.showMsg(result);
                    if (!start) {
                        view.loadMoreListFail();
                    }
                } else {
                    // Incremented on every successful reply, including an empty one.
                    pageIndex++;
                    List<CouponListBean> coupons = result.getListResultBean(new TypeToken<List<CouponListBean>>() {
                    });
                    // An empty first page means there is no data at all, while an empty later page
                    // marks the end of loading more.
                    if (EmptyUtil.isEmpty(coupons)) {
                        if (start) {
                            view.noListData(true);
                        } else {
                            view.loadMoreListEnd();
                        }
                    } else {
                        if (start) {
                            view.showList(coupons);
                        } else {
                            view.addList(coupons);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!start) {
                    view.loadMoreListFail();
                }
            }

            @Override
            public void onFinish() {
                // Only the first-page load hides the loading indicator; load-more calls leave it
                // alone.
                if (start) {
                    view.dismissLoading();
                }
            }
        });
    }
}
