package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.MainBannerBean;

import java.util.List;

import rx.Observable;

/**
 * 轮播图契约
 */
public interface SunContract {

    //P层
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 加载轮播图
         */
        public abstract void getBanner();
    }

    //V层
    interface View extends BaseView {

        /**
         * 显示轮播图
         * @param redata
         */
        void showBanner(List<MainBannerBean.RedataBean> redata);
    }

    //M层
    abstract class Model extends AppBaseModel {

        /**
         * 加载轮播图
         * @return
         */
        public abstract Observable<MainBannerBean> getBanner();
    }
}
