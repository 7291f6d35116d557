/*
 * Builds the wheel game's two ApiService requests, and only the flag varies the first one; every
 * other argument is fixed.
 */
package com.ixmerex.norrerix.ui.game.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.game.constact.WheelContract;

import rx.Observable;

public class WheelModel extends WheelContract.Model {
	@Override
	public Observable<CommonBean> getGameInfo(boolean isInfo) {
		// isInfo true sends "1" and false sends "0"; WheelPresenter routes the reply to loadInfo
		// or gameAction by the same flag.
		return apiService.getGameInfo("rest_game_lottoPrize", isInfo? "1":"0","dzp");
	}

	@Override
	public Observable<CommonBean> getRankList() {
		return apiService.getGameRank("rest_game_lottoPrizeList","dzp", "1", "20");
	}
}
