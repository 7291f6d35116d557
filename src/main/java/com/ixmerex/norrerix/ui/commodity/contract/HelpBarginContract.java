/*
 * Minimal contract for the bargain rules. The view and model add nothing beyond their base types,
 * and the presenter declares only getHelperMarginTheme. Its result therefore has no dedicated view
 * callback here.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;

public interface HelpBarginContract {
    interface View extends BaseView, IListView {

    }

    abstract class Model extends AppBaseModel {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 获取砍价的规则信息的接口
         */
        public abstract void getHelperMarginTheme();
    }
}
