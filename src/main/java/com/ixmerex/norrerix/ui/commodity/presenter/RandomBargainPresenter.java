/*
 * Loads a random-bargain detail and its rule text from the model and pushes the results to the
 * view. The hasContinue flag is set from outside through its setter and chooses which model
 * request getRandomBargainData subscribes to. Every callback ends by dismissing the loading
 * indicator.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.RandomBargainDetailBean;
import com.ixmerex.norrerix.ui.commodity.contract.RandomBargainContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class RandomBargainPresenter extends RandomBargainContract.Presenter {
    /**
     * When true, getRandomBargainData calls model.getContinue instead of
     * model.getRandomBargainData; it defaults to false.
     */
    private boolean hasContinue;

    @Override
    public void getRandomBargainData(String id) {
        // The flag is read when the request is built, so changing it afterwards does not affect a
        // request already subscribed.
        addSubscription(hasContinue ? model.getContinue(id) : model.getRandomBargainData(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A response counts as loaded only if it passes checkDataSuccess and its payload
                // parses into a non-null RandomBargainDetailBean; otherwise the view gets loadFail
                // and no detail.
                if (!ResultMsgUtil.checkDataSuccess(result)) {
                    view.loadFail();
                    return;
                }
                RandomBargainDetailBean resultBean = result.getResultBean(RandomBargainDetailBean.class);
                if (resultBean == null) {
                    view.loadFail();
                    return;
                }
                view.loadData(resultBean);

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                view.loadFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getRule() {
        // Unlike getRandomBargainData, this request shows the loading indicator itself, and
        // onFinish hides it.
        view.showLoading(null);
        addSubscription(model.getRule(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (ResultMsgUtil.checkDataSuccess(result)) {
                    view.loadRule(result.getRedata().toString());
                } else {
                    ResultMsgUtil.showMsg(result);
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

    public boolean isHasContinue() {
        return hasContinue;
    }

    public void setHasContinue(boolean hasContinue) {
        this.hasContinue = hasContinue;
    }
}
