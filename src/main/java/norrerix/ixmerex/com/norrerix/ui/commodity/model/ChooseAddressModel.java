/*
 * Model for the address picker: each method hands a fixed action string to apiService and returns
 * its Observable, either listing the saved addresses or deleting addresses by id.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.ChooseAddressContract;

import rx.Observable;

public class ChooseAddressModel extends ChooseAddressContract.Model {
    @Override
    public Observable<CommonBean> getAddressList() {
        return apiService.getByAction("ylzw_address_list");
    }

    @Override
    public Observable<CommonBean> deleteAddress(String id) {
        // id may hold several ids joined by commas, as ChooseAddressPresenter builds it.
        return apiService.deleteAddress("ylzw_address_delete", id);
    }

}
