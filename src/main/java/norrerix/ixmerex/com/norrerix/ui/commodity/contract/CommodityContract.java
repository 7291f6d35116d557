/*
 * Contract for the commodity detail screen. The presenter requests a commodity's details and
 * updates its shopping-cart quantity through the model, whose methods return RxJava Observables of
 * CommonBean. Results reach the view as a NativeCommodityBean for details and as the raw
 * CommonBean for the cart update.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.NativeCommodityBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;

import rx.Observable;

public interface CommodityContract {
    interface View extends BaseView {
        void loadCommodityDetail(NativeCommodityBean bean);

        void loadUpdateShoppingCart(CommonBean bean);
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getCommodityDetail(String commodityId);

        /**
         * The quantity is passed as a String, not a number.
         */
        public abstract Observable<CommonBean> updateShoppingCart(String commodityId, String quantity);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCommodityDetail(String commodityId);

        public abstract void updateShoppingCart(String commodityId, String quantity);
    }
}
