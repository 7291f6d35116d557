/*
 * Defines the roles for the coupon-search screen. The presenter loads hot words and per-account
 * history and tells the view to show the hot list, show the history list or hide history. The
 * model returns hot words as an observable.
 */
package com.ixmerex.norrerix.ui.searchcoupon.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import java.util.List;

import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;

import rx.Observable;

public interface SearchCouponContract {

    interface View extends BaseView {
        void showHotList(List<String> hotWordList);

        void showHisotryList(List<String> historyList);

        void hideHistory();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadHotWord();

        public abstract void loadHistory(NorreRixApp app);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> loadHotWord();
    }
}
