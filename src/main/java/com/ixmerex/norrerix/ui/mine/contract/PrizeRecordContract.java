/*
 * Declares the paged prize record. The presenter's getData(refresh) becomes model calls with a
 * start index and a count, and the rows reach the view through showList for a fresh list or
 * addList for more.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.PrizeRecordBean;

import java.util.List;

import rx.Observable;

/**
 * The paged list of prizes won.
 */
public interface PrizeRecordContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(boolean refresh);
    }

    abstract class Model extends AppBaseModel {
        /**
         * The presenter receives only a refresh flag, so it keeps firstResult and advances it from
         * page to page.
         */
        public abstract Observable<CommonBean> getData(int firstResult, int maxResult);
    }

    interface View extends BaseView, IListView {
        void showList(List<PrizeRecordBean> list);

        void addList(List<PrizeRecordBean> list);
    }
}
