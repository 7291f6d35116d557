/*
 * Gathers the product-detail screen's requests: the detail fetch, a cart update, adding and
 * removing a favorite, and a freight lookup. getFare needs an ip next to productId. getIP is the
 * one call that returns a plain String Observable rather than CommonBean, and it reads from the
 * URL that BaseConstant.getIpUrl() supplies.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityContract;

import rx.Observable;

public class CommodityModel extends CommodityContract.Model{
    @Override
    public Observable<CommonBean> getCommodityDetail(String id) {
        return apiService.getCommodityDetail("rest_product_show",id);
    }

    @Override
    public Observable<CommonBean> updateShoppingCart(String productId, String productNum) {
        // The fourth argument is fixed at "1" here, while ShoppingCartModel.checkCommodity passes
        // its check value in that same position.
        return apiService.updateShoppingCart("rest_product_cartEdit",productId,productNum,"1");
    }

    @Override
    public Observable<CommonBean> deleteCollect(String id) {
        return apiService.deleteCollect("rest_favorites_delete_1",id);
    }

    @Override
    public Observable<CommonBean> addCollect(String id) {
        // Besides the id, this sends the fixed values "1" and "" to apiService.addCollect.
        return apiService.addCollect("rest_favorites_add", id, "1", "");
    }

    @Override
    public Observable<String> getIP() {
        return apiService.getIp(BaseConstant.getIpUrl());
    }

    @Override
    public Observable<CommonBean> getFare(String productId, String ip) {
        return apiService.getFare("rest_product_freight_ip", productId, ip);
    }
}
