/*
 * Backs address selection with two calls: one lists saved addresses using only an action name, and
 * one deletes an address by id. Both return apiService's Observable as is, so the caller decides
 * when and where to subscribe.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.ChooseAddressContract;

import rx.Observable;

public class ChooseAddressModel extends ChooseAddressContract.Model {
    @Override
    public Observable<CommonBean> getAddressList() {
        return apiService.getByAction("rest_address_list");
    }

    @Override
    public Observable<CommonBean> deleteAddress(String id) {
        return apiService.deleteAddress("rest_address_delete", id);
    }
}
