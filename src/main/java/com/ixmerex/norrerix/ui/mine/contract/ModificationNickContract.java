/*
 * Declares the nickname change. The presenter sends the new nick through the model and gives the
 * raw CommonBean answer to loadModificationNick, so the view judges whether it succeeded.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;

import rx.Observable;

/**
 * Changing the nickname.
 */
public interface ModificationNickContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void modificationNick(String nick);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> modificationNick(String nick);
    }

    interface View extends BaseView {
        void loadModificationNick(CommonBean bean);
    }
}
