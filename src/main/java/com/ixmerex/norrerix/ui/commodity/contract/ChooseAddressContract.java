/*
 * Declares the MVP contract for the address-choice screen. The presenter fetches address lists and
 * deletes addresses through a model whose calls return RxJava Observables of CommonBean. It then
 * reports to the view through showAddressList or deleteSuccess.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import java.util.List;

import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface ChooseAddressContract {
    interface View extends BaseView {
        void showAddressList(List<AddressBean> addressBeans);

        void deleteSuccess();
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getAddressList();

        /**
         * The model takes only the id, while the presenter variant also receives the list the view
         * currently shows.
         */
        public abstract Observable<CommonBean> deleteAddress(String addressId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getAddressList(boolean b);

        public abstract void deleteAddress(String addressId, List<AddressBean> addressBeans);
    }
}
