/*
 * Manages the cart: it lists the cart, sets check status for one shop, one item or all items,
 * deletes items and fetches a coupon list. Int statuses are sent as strings, so 1 becomes "1".
 * checkCommodity uses the same apiService.updateShoppingCart call as
 * CommodityModel.updateShoppingCart, which fixes the last argument at "1" instead of taking a
 * check value.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.ShoppingCartContract;

import rx.Observable;

public class ShoppingCartModel extends ShoppingCartContract.Model {
    @Override
    public Observable<CommonBean> getShoppingCartList() {
        return apiService.getShoppingCartList("rest_product_cartList");
    }

    @Override
    public Observable<CommonBean> checkCommodityOfShop(String id, int status) {
        // Sets the check status for the shop identified by id in a single request.
        return apiService.updateShoppingCartOfShop("rest_product_cartCheckByShow", id, String.valueOf(status));
    }

    @Override
    public Observable<CommonBean> checkCommodity(String productId, String check, String num) {
        // Forwards productId, num, check in that order, which differs from this method's parameter
        // order.
        return apiService.updateShoppingCart("rest_product_cartEdit", productId, num, check);
    }

    @Override
    public Observable<CommonBean> allChoose(int status) {
        // One request applies status to the whole cart instead of going item by item.
        return apiService.chooseAllShoppCart("rest_product_cartCheckAll", String.valueOf(status));
    }

    @Override
    public Observable<CommonBean> delete(String id) {
        return apiService.deleteShoppCart("rest_product_cartDel", id);
    }

    @Override
    public Observable<CommonBean> getList(int page, int pageSize) {
        // Uses the action for coupons on sale, the same call as CouponListModel.getList.
        return apiService.getCouponList("rest_coupon_buy_list", String.valueOf(page), String.valueOf(pageSize));
    }
}
