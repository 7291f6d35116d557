/*
 * Loads products in two ways through the two getCommodityList overloads: a filtered, paged list,
 * or a single product lookup. The overloads differ by arguments and call different apiService
 * methods and actions.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityListContract;

import rx.Observable;

public class CommodityListModel extends CommodityListContract.Model{
    @Override
    public Observable<CommonBean> getCommodityList(String id, String code, String keyword, int position, int requestCount) {

        return apiService.getProductList("rest_product_list",id,code,keyword,String.valueOf(position), String.valueOf(requestCount));
    }

    @Override
    public Observable<CommonBean> getCommodityList(String keyword) {
        // This overload sends keyword to the product-show action, the same call that
        // CommodityModel.getCommodityDetail makes with an id.
        return apiService.getCommodityDetail("rest_product_show",keyword);
    }
}
