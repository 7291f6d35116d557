package norrerix.ixmerex.com.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import norrerix.ixmerex.com.norrerix.base.AppBaseModel;

/**
 * Empty contract for the mine screen. The view, presenter and model add nothing to their bases.
 */
public interface MineContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }

    abstract class Model extends AppBaseModel {

    }
}
