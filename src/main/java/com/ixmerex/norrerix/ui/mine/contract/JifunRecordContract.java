/*
 * Declares one tab of the points record. The presenter's loadData gets a direction value and a
 * refresh flag, asks the model for a page, and gives the view the rows with the same flag so it
 * can replace or append them.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunRecordBean;

import java.util.List;

import rx.Observable;

/**
 * One type of the paged points record.
 */
public interface JifunRecordContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadData(String jifunZf, boolean refresh);
    }

    abstract class Model extends AppBaseModel {
        /**
         * The model also needs a type and page numbers that the presenter does not receive, so the
         * presenter supplies the type and tracks the page itself.
         */
        public abstract Observable<CommonBean> loadData(String jifunType, String jifunZf, int pageIndex, int pageSize);
    }

    interface View extends BaseView, IListView {
        void showJifunRecord(List<JifunRecordBean> list, boolean isRefresh);
    }
}
