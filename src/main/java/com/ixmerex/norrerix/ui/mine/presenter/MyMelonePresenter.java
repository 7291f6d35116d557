/*
 * Pages through the shared history, ten entries per request. pageIndex holds the next page to
 * fetch: a refresh resets it to 1 and shows loading. It advances only after a non-empty page
 * reaches the view, so after a rejected or empty response the next load-more asks for the same
 * page again. Refresh results replace the list through showNewData, and later pages append through
 * showAddData.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SharedBean;
import com.ixmerex.norrerix.ui.mine.contract.MyMelonContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class MyMelonePresenter extends MyMelonContract.Presenter {
    int pageSize = 10;
    int pageIndex = 1;

    @Override
    public void getSharedHistory(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            view.showLoading(null);
        }
        addSubscription(model.getSharedHistory(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A response that checkDataSuccess rejects is treated like an empty page: the
                // no-data state on refresh and end of list on load-more.
                if (!ResultMsgUtil.checkDataSuccess(bean)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                List<SharedBean> sharedBeanList = bean.getListResultBean(new TypeToken<List<SharedBean>>() {
                });
                if (EmptyUtil.isEmpty(sharedBeanList)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }

                if (isRefresh) {
                    view.showNewData(sharedBeanList);
                } else {
                    view.showAddData(sharedBeanList);
                }
                pageIndex++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh is not reported to the view beyond dismissing loading.
                if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
