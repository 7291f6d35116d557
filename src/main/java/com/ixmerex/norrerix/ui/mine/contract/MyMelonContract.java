/*
 * Defines the presenter, model and view roles for a paged shared-history list. The presenter
 * receives only a refresh flag, so it must turn that into the page index and size that the model's
 * getSharedHistory takes. Results reach the view as a fresh list through showNewData or as
 * appended rows through showAddData, with IListView covering list state.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SharedBean;

import java.util.List;

import rx.Observable;

public interface MyMelonContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getSharedHistory(boolean isRefresh);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getSharedHistory(int pageIndex, int pageSize);

    }

    interface View extends BaseView, IListView {
        void showAddData(List<SharedBean> addList);

        void showNewData(List<SharedBean> newList);
    }
}
