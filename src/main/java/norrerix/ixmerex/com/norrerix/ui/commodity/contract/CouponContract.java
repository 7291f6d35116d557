package norrerix.ixmerex.com.norrerix.ui.commodity.contract;

import android.content.Intent;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.CouponBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;

import rx.Observable;

/**
 * Contract for the coupon list. The presenter gets the whole Intent and has to pull the commodity
 * id out of it, because Model.getCouponList takes a commodityId string.
 */
public interface CouponContract {

    interface View extends BaseView {


        void showList(List<CouponBean> beans);
    }

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getCouponList(String commodityId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCouponList(Intent intent);
    }
}
