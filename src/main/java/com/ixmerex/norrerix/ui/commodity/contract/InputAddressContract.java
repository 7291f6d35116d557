/*
 * Contract for entering a shipping address, covering both creating and editing one. The
 * presenter's two methods mirror the model's, with the update variant taking an addressId first.
 * Each model call returns an RxJava Observable of CommonBean, and the view exposes only addSuccess
 * as a completion callback.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface InputAddressContract {
    interface View extends BaseView {
        void addSuccess();
    }

    abstract class Model extends BaseModel<ApiService> {
        /**
         * Every field travels as a String, including the zip code and the default-address flag.
         */
        public abstract Observable<CommonBean> addAddresses(String consignee, String phone, String province, String city, String district, String detail_address, String zipCode, String default_address);

        public abstract Observable<CommonBean> updateAddress(String addressId,String consignee, String phone, String province, String city, String district, String detail_address, String zipCode, String default_address);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void addAddress(String consignee, String phone, String province, String city, String district, String detail_address, String zipCode, String default_address);

        public abstract void updateAddress(String addressId,String consignee, String phone, String province, String city, String district, String detail_address, String zipCode, String default_address);
    }
}
