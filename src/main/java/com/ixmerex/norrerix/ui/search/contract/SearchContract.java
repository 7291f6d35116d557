/*
 * Defines the search screen's three roles: a view that shows hot-word and history string lists or
 * hides the history block, a presenter typed on model and view that is asked for hot words and
 * history, and a model that exposes hot words as an Observable of CommonBean.
 */
package com.ixmerex.norrerix.ui.search.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import java.util.List;

import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;

import rx.Observable;

public interface SearchContract {
    interface View extends BaseView{
        void showHotList(List<String>hotword);
        void showHisotryList(List<String>history);
        void hideHistory();
    }

    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void getHotList();
        /**
         * SearchFragment passes its Activity's Application, cast to NorreRixApp.
         */
        public abstract void loadHistory(NorreRixApp norreRixApp);
    }

    abstract class Model extends AppBaseModel{
        public abstract Observable<CommonBean>getHotWord();
    }
}
