/*
 * Fetches one commodity by id for the detail screen. getCommodity shows a loading indicator and
 * hands the model's request to addSubscription with a callback. When ResultMsgUtil.checkSuccess
 * accepts the response, the parsed CheckCommodityBean goes to the view, and onFinish dismisses the
 * indicator.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.norrerix.bean.CheckCommodityBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.BarginCommodityDetailContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class BarginCommodityDetailPresenter extends BarginCommodityDetailContract.Presenter {
    @Override
    public void getCommodity(String id) {
        view.showLoading(null);
        addSubscription(model.getCommodity(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // When checkSuccess rejects the response, the view gets nothing, and only the
                // loading indicator is cleared in onFinish.
                if (ResultMsgUtil.checkSuccess(bean)) {
                    CheckCommodityBean commodityBean = bean.getResultBean(CheckCommodityBean.class);
                    view.getCommoditySuccess(commodityBean);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
