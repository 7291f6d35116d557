/*
 * Contract for placing an order. The model fetches order info for given commodity ids and a
 * quantity, loads the address and the payment ways, and submits orders, with every method
 * returning an RxJava Observable of CommonBean. The presenter starts loading from the Intent that
 * opened the screen, and the view receives the results through showProductInfo, showAddress and
 * showPayWay.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.contract;

import android.content.Intent;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.AddressBean;
import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.OrderInfo;
import norrerix.ixmerex.com.norrerix.bean.PayWayBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;

import rx.Observable;

public interface OrderContract {

    interface View extends BaseView {
        void showProductInfo(ArrayList<OrderInfo> orderInfoList);

        /**
         * Receives a single AddressBean, not a list.
         */
        void showAddress(AddressBean addressBeans);

        void showPayWay(List<PayWayBean> payWayBeans);
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getOrderInfo(String commodityIds, String quantity);

        public abstract Observable<CommonBean> loadAddress();

        public abstract Observable<CommonBean> loadPayWay();

        /**
         * The direct order sends a quantity and an invoiceType.
         */
        public abstract Observable<CommonBean> commitOrder(String commodityIds, String quantity, String addressId, String delivery_time, String payNo, String couponId, String remark, String invoice_title, String invoiceType);

        /**
         * The cart variant sends a totalPrice in place of a quantity and has no invoice type.
         */
        public abstract Observable<CommonBean> commitCartOrder(String commodityIds, String totalPrice, String addressId, String delivery_time, String payNo, String couponId, String remark, String invoice_title);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes the whole Intent, so the implementation decides which extras it reads.
         */
        public abstract void loadAddressAndPayWay(Intent intent);

        public abstract void commitOrder(String commodityIds, String totalPrice, String addressId, String delivery_time, String payNo, String couponId, String remark, String invoice_title, String invoiceType);

        public abstract void commitCartOrder(String commodityIds, String totalPrice, String addressId, String delivery_time, String payNo, String couponId, String remark, String invoice_title);
    }
}
