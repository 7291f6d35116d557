/*
 * Declares the prize wheel's MVP roles. getGameInfo's flag chooses between reading the remaining
 * chances, which go to loadInfo, and spinning, whose outcome goes to gameAction. getRankList feeds
 * loadRankList. The model returns CommonBean, and the presenter turns it into the view's typed
 * beans.
 */
package com.ixmerex.norrerix.ui.game.constact;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.GameInfoBean;
import com.ixmerex.norrerix.bean.WheelRankBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

/**
 * Contract for the prize wheel: chances, a spin and the recent winners.
 */
public interface WheelContract {

	interface View extends BaseView {
		void loadInfo(GameInfoBean gameChance);

		void gameAction(GameInfoBean gameInfoBean);

		void loadRankList(List<WheelRankBean> rankBeanList);
	}

	abstract class Presenter extends BasePresenter<Model, View> {
		/** isInfo true loads the chances, false spins. */
		public abstract void getGameInfo(boolean isInfo);

		public abstract void getRankList();
	}

	abstract class Model extends BaseModel<ApiService> {
		/**
		 * The same flag as the presenter's: true fetches the chances and false performs a spin.
		 * Both answers arrive as a CommonBean.
		 */
		public abstract Observable<CommonBean> getGameInfo(boolean isInfo);

		public abstract Observable<CommonBean> getRankList();
	}
}
