/*
 * Defines the view, model and presenter for a paged list of the user's BarginBean entries. The
 * presenter takes only a load-more flag while the model needs a page and page size, so the
 * presenter implementation has to keep track of the page. The view either replaces its list
 * through newData or appends through addData.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.BarginBean;
import com.ixmerex.norrerix.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface BarginContract {
    interface View extends BaseView,IListView{
        /**
         * 新的数据
         * @param data list
         */
        void newData(List<BarginBean> data);

        /**
         * 加载更多的数据
         * @param data 集合数据
         */
        void addData(List<BarginBean> data);

    }
    abstract class Model extends AppBaseModel {
        /**
         * Returns the raw CommonBean; turning it into a BarginBean list is left to the presenter
         * side.
         */
        public abstract Observable<CommonBean> getMyBarginList(int page, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View>{
         public abstract void getMyBarginList(boolean isLoadMore);
    }

}
