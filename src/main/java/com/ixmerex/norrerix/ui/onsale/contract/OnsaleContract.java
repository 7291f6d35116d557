/*
 * Groups the view, presenter and model roles for the on-sale screen and its tab header, so each
 * fragment talks to a presenter that pulls data through the shared Model. The content side loads
 * pages by layout id and either replaces or appends them in the view. The title side loads the tab
 * definitions and hands them back together with two icon maps.
 */
package com.ixmerex.norrerix.ui.onsale.contract;

import android.support.v4.app.Fragment;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;

import java.util.HashMap;
import java.util.List;

import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.OnsaleBean;

import rx.Observable;

public interface OnsaleContract {
    interface View extends BaseView, IListView {

        /**
         * Appends one further page, while showList replaces the whole list.
         */
        void addList(List<OnsaleBean> list);

        void showList(List<OnsaleBean> list);

        void showBanner(List<MainBannerBean.RedataBean> bannerList);
    }

    abstract class Presenter extends com.norrerix.ixmerex.baselib.base.BasePresenter<Model, View> {

        public abstract void loadSubjectData(String layoutId, boolean isLoadMore);

        public abstract void loadBanner();
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getSubjectList(String layoutId, int pageIndex, int
                pageSize);

        public abstract Observable<CommonBean> loadTitleData(String id);

        public abstract Observable<MainBannerBean> getBanner();
    }

    /**
     * Reuses the same Model as Presenter, so one model serves both the tab header and the lists.
     */
    abstract class TitlePresenter extends BasePresenter<Model, TitleView> {

        public abstract void loadTitleData(String id);
    }

    interface TitleView extends BaseView {

        Fragment getFragment();

        void showTitle(List<LayoutBean> layoutList, HashMap<String, GlideDrawable> defaultIcons,
                HashMap<String, GlideDrawable>
                selectIcons);
    }
}
