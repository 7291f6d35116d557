/*
 * Declares the presenter, view and model roles for a paged feed of SunFlowerBean items. The
 * presenter's requestSunFlower takes a load flag plus flag and type strings. The model call takes
 * type, page, tag and label, all as strings, so the presenter passes its page count as text.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SunFlowerBean;

import java.util.List;

import rx.Observable;

/**
 * 广场的契约类
 *
 */
public interface SunFlowerContract {

    //P层  泛型：Model/View
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestSunFlower(boolean isLoadData, String flag, String type);
    }

    //V层 与View的界面行为相关
    interface View extends BaseView,IListView {
        void showData(List<SunFlowerBean> data);

        /**
         * Takes the same bean list as showData, so the presenter chooses between them by its
         * isLoadData flag.
         */
        void showNewData(List<SunFlowerBean> beans);

    }

    //M层 抽象的各种方法，以及有关model的action
    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> requestSunFlower(String type, String page, String tag, String label);

    }


}
