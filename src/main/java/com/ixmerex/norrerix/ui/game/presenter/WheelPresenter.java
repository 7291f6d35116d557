/*
 * Runs the wheel game's requests. getGameInfo shows a loading dialog, parses a GameInfoBean from a
 * successful reply and hands it to one of two view callbacks chosen by the isInfo flag.
 * getRankList fills the rank list only when the reply holds at least one entry. Failures of the
 * info request show a centred toast, while rank failures are silent.
 */
package com.ixmerex.norrerix.ui.game.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.GameInfoBean;
import com.ixmerex.norrerix.bean.WheelRankBean;
import com.ixmerex.norrerix.ui.game.constact.WheelContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class WheelPresenter extends WheelContract.Presenter
{
    @Override
    public void getGameInfo(final boolean isInfo) {
        // The dialog is raised before subscribing and hidden again in onFinish.
        view.showLoading(null);
        addSubscription(model.getGameInfo(isInfo), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                // This runs on every reply before the success check, including a null one, handing
                // the raw reply to ResultMsgUtil's login-out dialog check.
                ResultMsgUtil.showLoginOutDialog(mContext,data);
                if(data != null && data.isSucceed()){
                    GameInfoBean dataBean = data.getResultBean(GameInfoBean.class);
                    // A successful reply with no parsable body ends quietly: neither view callback
                    // runs and no message is shown.
                    if(dataBean == null){
                        return;
                    }
                    // The same flag chose "1" or "0" in WheelModel, so the reply goes to the
                    // callback that matches the request kind.
                    if (isInfo) {
                        view.loadInfo(dataBean);
                    } else {
                        view.gameAction(dataBean);
                    }
                }else{
                    // This branch is also reached when data is null, so showMsg receives null in
                    // that case.
                    ResultMsgUtil.showMsg(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getRankList() {
        addSubscription(model.getRankList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                if(data != null && data.isSucceed()){
                    List<WheelRankBean> dataList = data.getListResultBean(new TypeToken<List<WheelRankBean>>() {});
                    // An empty rank list leaves the view's current list as it is instead of
                    // clearing it.
                    if (EmptyUtil.isEmpty(dataList)) {
                        return;
                    }
                    view.loadRankList(dataList);
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
