/*
 * Supplies the game list screen's two requests by calling ApiService with fixed keys, one for the
 * games layout list and one for the games banner, and leaves subscribing to the presenter.
 */
package com.ixmerex.norrerix.ui.game.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.game.constact.GameListContract;

import rx.Observable;

public class GameListModel extends GameListContract.Model {
	@Override
	public Observable<CommonBean> getGameList() {
		return apiService.getLayout("rest_layout_list", "games_layout_list");
	}

	@Override
	public Observable<MainBannerBean> getBanner() {
		return apiService.getBanner("rest_banners_list", "games_benner");
	}
}
