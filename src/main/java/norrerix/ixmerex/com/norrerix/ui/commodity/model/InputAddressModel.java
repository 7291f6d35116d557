/*
 * Model for the address form: it creates or updates an address through apiService, passing each
 * form field in order after a fixed action string. CommonBean reports the outcome.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.InputAddressContract;

import rx.Observable;

public class InputAddressModel extends InputAddressContract.Model {
    @Override
    public Observable<CommonBean> addAddresses(String shipTo, String country, String province, String city, String area, String addr, String phone, String def) {
        return apiService.addAddress("ylzw_address_add",shipTo, country, province, city, area, addr, phone, def);
    }

    @Override
    public Observable<CommonBean> updateAddress(String id, String shipTo, String country, String province, String city, String area, String addr, String phone, String def) {
        // Takes the same fields as an add, with the id of the address to change placed first.
        return apiService.updateAddress("ylzw_address_update",id,shipTo, country, province, city, area, addr, phone, def);
    }
}
