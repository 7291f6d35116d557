/*
 * Contract for a bargain detail screen. The presenter fetches the detail by personBiddingId and
 * fetches rule text separately. The view gets a RandomBargainDetailBean through loadData, the rule
 * through loadRule, and loadFail when loading fails. The model also declares getContinue, which
 * the presenter does not expose.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.RandomBargainDetailBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface RandomBargainContract {
    interface View extends BaseView, IListView {

        void loadData(RandomBargainDetailBean bean);

        void loadRule(String rule);

        void loadFail();
    }

    abstract class Model extends BaseModel<ApiService> {

        /**
         * The parameter here is named data, while the presenter's matching method names its
         * argument personBiddingId.
         */
        public abstract Observable<CommonBean> getRandomBargainData(String data);

        public abstract Observable<CommonBean> getRule();

        /**
         * Takes one String and returns the raw CommonBean, like the other model calls.
         */
        public abstract Observable<CommonBean> getContinue(String data);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getRandomBargainData(String personBiddingId);

        public abstract void getRule();
    }


}
