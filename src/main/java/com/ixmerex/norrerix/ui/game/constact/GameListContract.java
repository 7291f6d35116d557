/*
 * Declares the MVP contract for the game list screen. The view receives the layout list and banner
 * entries, the presenter exposes the two fetches, and the model returns Rx observables of the raw
 * responses over ApiService. Presenter is typed on this Model and View, so implementations of each
 * side plug into the other through BasePresenter.
 */
package com.ixmerex.norrerix.ui.game.constact;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface GameListContract {

	/**
	 * Besides these two callbacks, GameListPresenter also relies on inherited ones such as noData
	 * and dismissLoading.
	 */
	interface View extends BaseView, IListView {
		void loadGameList(List<LayoutBean> data);

		void showBanner(List<MainBannerBean.RedataBean> bannerList);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		/**
		 * GameListPresenter reads this flag as whether the call is a refresh.
		 */
		public abstract void getGameList(boolean isShowLoading);

		public abstract void getBanner();

	}

	abstract class Model extends BaseModel<ApiService> {
		public abstract Observable<CommonBean> getGameList();

		public abstract Observable<MainBannerBean> getBanner();
	}

}
