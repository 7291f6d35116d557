/*
 * Defines the MVP contract for the main screen. The model supplies the banner, the scrolling ad
 * list, main items per page tag, and a combined list of multi-type entries. The view receives that
 * combined list and is told when a refresh finishes and whether more data remains, while the
 * presenter exposes a single load call.
 */
package norrerix.ixmerex.com.norrerix.ui.main.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import java.util.List;

import norrerix.ixmerex.com.norrerix.base.AppBaseModel;
import norrerix.ixmerex.com.norrerix.bean.MainBannerBean;
import norrerix.ixmerex.com.norrerix.bean.MainItemBean;

import rx.Observable;

public interface MainFragmentContract {

    interface View extends BaseView {


        void loadMainData(List<MultiItemEntity> multipleItemList);

        void refreshFinish();

        void setNoMore(boolean noMore);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<MainBannerBean> getBanner();

        /**
         * 获取滚动广告数据
         */
        public abstract Observable<MainItemBean> getScrollADList();

        /**
         * 获取主项item
         */
        public abstract Observable<MainItemBean> getMainItem(String pageTag);

        public abstract Observable<List<MultiItemEntity>> getData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMainData();
    }
}
