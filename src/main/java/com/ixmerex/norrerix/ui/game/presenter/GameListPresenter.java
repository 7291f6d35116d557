/*
 * Fetches the game layout list and the banner through the model and pushes the results into the
 * view, registering each request with addSubscription and an ApiCallback. An empty or unsuccessful
 * list response shows the no-data state only when the flag is set, while a failed request always
 * shows it. Banner errors are ignored, and the list request dismisses loading in onFinish.
 */
package com.ixmerex.norrerix.ui.game.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.game.constact.GameListContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class GameListPresenter extends GameListContract.Presenter {
	@Override
	public void getGameList(final boolean isRefresh) {
		addSubscription(model.getGameList(), new ApiCallback<CommonBean>() {
			@Override
			public void onSuccess(CommonBean data) {
				if (ResultMsgUtil.checkDataSuccess(data)) {
					List<LayoutBean> list = data.getListResultBean(new TypeToken<List<LayoutBean>>() {
					});
					// With isRefresh false, an empty page just returns and leaves the view's
					// current content untouched.
					if (EmptyUtil.isEmpty(list)) {
						if (isRefresh) {
							view.noData(true);
						}
						return;
					}
					view.loadGameList(list);
				} else {
					if (isRefresh) {
						view.noData(true);
					}
				}
			}

			@Override
			public void onFailure(String msg) {
				// Unlike the empty case, this ignores isRefresh, so every failed list request
				// shows the no-data state.
				view.noData(true);
			}

			@Override
			public void onFinish() {
				view.dismissLoading();
			}
		});
	}

	@Override
	public void getBanner() {
		addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
			@Override
			public void onSuccess(MainBannerBean data) {
				// The banner is shown only when the response holds at least one entry; otherwise
				// the view keeps what it had.
				if (data != null && !EmptyUtil.isEmpty(data.getRedata())) {
					view.showBanner(data.getRedata());
				}
			}

			@Override
			public void onFailure(String msg) {}

			@Override
			public void onFinish() {}
		});
	}
}
