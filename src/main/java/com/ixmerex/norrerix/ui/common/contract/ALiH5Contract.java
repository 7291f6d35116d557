package com.ixmerex.norrerix.ui.common.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommodityBean;

import rx.Observable;

/**
 * The Taobao page asks whether coupon goods exist for the item's title.
 */
public interface ALiH5Contract {

    interface View extends BaseView, IListView {
        /** loadSucceed is true when the coupon search found goods. */
        void loadResult(boolean loadSucceed);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getTicketData(String q, String sort, String order, boolean isRefresh, String layoutType);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommodityBean> getTicketData(String q, String sort, String order, String page, String pageSize);
    }
}
