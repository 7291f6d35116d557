/*
 * Declares the presenter, view and model roles for a paged list of EarnMoneyBean items. The
 * presenter's getData takes only isLoadMore, so it must track the page itself, pass page and
 * pageSize to the model, and then hand results to showList or addList.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.EarnMoneyBean;

import java.util.List;

import rx.Observable;

/**
 * 省钱契约
 */
public interface EarnMoneyContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(boolean isLoadMore);
    }

    //V层
    interface View extends BaseView,IListView {
        void showList(List<EarnMoneyBean> beans);

        void addList(List<EarnMoneyBean> beans);
    }

    //M层
    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getData(int page, int pageSize);

    }


}
