/*
 * Declares the presenter, view and model roles for a two-level category screen. The presenter's
 * oneList and twoList pair with model calls returning Observable<CommonBean>. The view gets
 * separate success, failure and no-data callbacks for each level, plus show and dismiss loading
 * hooks used only for the second level.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.ClassBean;
import com.ixmerex.norrerix.bean.CommonBean;

import java.util.List;

import rx.Observable;

/**
 * 分类契约
 */
public interface ClassifyContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void oneList();

        public abstract void twoList(String categoryId);
    }

    //V层
    interface View extends BaseView {
        void getOneListSuccess(List<ClassBean> list);

        void getOneListFauilure();

        void getOneListNOData();

        void getTwoListSuccess(List<ClassBean> beans);

        void getTwoListFauilure();

        void getTwoListNoData();

        void twoListShowLoading();

        void twoListDissmissLoading();
    }

    //M层
    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> oneList();

        public abstract Observable<CommonBean> twoList(String categoryId);

    }


}
