/*
 * Drives a paged list for bargain helping and two actions on a single bargain, passing results
 * from the contract's model to its view. getBarginHelperData shares pageIndex with its own
 * callbacks. A refresh resets pageIndex to 1 before the request, and each non-empty page advances
 * it by one, so the next load-more call fetches the following page. noBargin and helpBargin each
 * send one request keyed by a bargain id. Each reports success or failure through a pair of view
 * methods and toasts the server's message when the response is not successful.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.BarginHelperListBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.BarginHelperContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class BarginHelperPresenter extends BarginHelperContract.Presenter {
    /**
     * Every request asks for 10 items, and pageIndex is 1-based.
     */
    int pageSize = 10;
    int pageIndex = 1;

    @Override
    public void getBarginHelperData(final boolean isRefresh) {
        // Only a refresh restarts from page 1, and it is the only path that shows the loading
        // indicator, which onFinish later dismisses.
        if (isRefresh) {
            pageIndex = 1;
            view.showLoading(null);
        }
        addSubscription(model.getData(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A response that fails the data check is handled like an empty page: a refresh
                // shows the view's empty state, and a load-more marks the list as fully loaded.
                if (!ResultMsgUtil.checkDataSuccess(commonBean)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                List<BarginHelperListBean> list = commonBean.getListResultBean(new TypeToken<List<BarginHelperListBean>>() {
                });
                if (EmptyUtil.isEmpty(list)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                // A refresh replaces the shown list while a load-more appends to it, and then the
                // counter advances, so after a refresh that returned page 1 the next load-more
                // asks for page 2.
                if (isRefresh) {
                    view.showBarginHelpNewData(list);
                } else {
                    view.showBarginHelpAddData(list);
                }
                pageIndex++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure leaves pageIndex unchanged, so retrying load-more requests the same
                // page again.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void noBargin(String bargainId) {
        addSubscription(model.noBargin(bargainId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    view.noBarginSuccess();
                } else {
                    // The server message is toasted only when one is present, and the failure
                    // callback runs in either case.
                    if (commonBean.getRemsg() != null) {
                        ToastUtil.showCenterSingleMsg(commonBean.getRemsg().toString().trim());
                    }
                    view.noBarginFauilure();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.noBarginFauilure();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void helpBargin(String bargainId) {
        addSubscription(model.helpBargin(bargainId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)) {
                    view.helpBarginSuccess();
                } else {
                    if (commonBean.getRemsg() != null) {
                        ToastUtil.showCenterSingleMsg(commonBean.getRemsg().toString().trim());
                    }
                    view.helpBarginFailure();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.helpBarginFailure();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
