/*
 * Model for the product detail screen: it fetches one product by pid and edits a cart entry's
 * quantity. Each method returns the apiService Observable for a fixed action string.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CommodityContract;

import rx.Observable;

public class CommodityModel extends CommodityContract.Model {
    @Override
    public Observable<CommonBean> getCommodityDetail(String pid) {
        return apiService.getCommodityDetail("ylzw_product_show", pid);
    }

    @Override
    public Observable<CommonBean> updateShoppingCart(String id, String sum) {
        // Every cart edit sends the same constant last argument alongside the entry id and the new
        // sum.
        return apiService.updateShoppingCart("ylzw_product_cartEdit", id, sum, "1");
    }

}
