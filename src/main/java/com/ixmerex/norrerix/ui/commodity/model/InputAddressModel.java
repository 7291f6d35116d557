/*
 * Creates or edits a delivery address. updateAddress takes the same fields as addAddresses, plus a
 * leading id naming the record to change, and sends it to its own action.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.InputAddressContract;

import rx.Observable;

public class InputAddressModel extends InputAddressContract.Model {
    @Override
    public Observable<CommonBean> addAddresses(String shr, String phone, String id_province,
                                               String id_city, String id_region,
                                               String address, String code, String isDefault) {
        // After the action name, the call receives shr, then the province, city and region ids in
        // that order, then address, code and isDefault.
        return apiService.addAddress("rest_address_add", shr, id_province, id_city, id_region, address, code, isDefault);
    }

    @Override
    public Observable<CommonBean> updateAddress(String id, String shr, String phone, String id_province,
                                                String id_city, String id_region,
                                                String address, String code, String isDefault) {
        return apiService.updateAddress("rest_address_update", id, shr, id_province, id_city, id_region, address, code, isDefault);
    }
}
