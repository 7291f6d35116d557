/*
 * Model for the shopping cart: it returns the apiService Observable that lists the cart's entries
 * for a fixed action string.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.ShoppingCartContract;

import rx.Observable;

public class ShoppingCartModel extends ShoppingCartContract.Model {
    @Override
    public Observable<CommonBean> getShoppingCartList() {
        return apiService.getShoppingCartList("ylzw_product_cartList");
    }


}
