/*
 * Loads the user's own bargain list page by page. A refresh resets pageIndex to 1 and shows
 * loading. An unsuccessful or empty response either shows the empty state or ends paging. Each
 * page that is delivered advances pageIndex for the next load-more.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.BarginBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.BarginContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class BarginPresenter extends BarginContract.Presenter {
    int pageIndex = 1;
    int pageSize = 10;

    @Override
    public void getMyBarginList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            view.showLoading(null);
        }
        addSubscription(model.getMyBarginList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A failed data check and an empty list end the same way, so the view cannot tell
                // them apart.
                if (!ResultMsgUtil.checkDataSuccess(commonBean)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                List<BarginBean> list = commonBean.getListResultBean(new TypeToken<List<BarginBean>>() {
                });
                if (EmptyUtil.isEmpty(list)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }
                if (isRefresh) {
                    view.newData(list);
                } else {
                    view.addData(list);
                }
                // It is advanced only after a non-empty page is delivered, so after a success
                // pageIndex names the next page to fetch.
                pageIndex++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isRefresh) {
                    view.loadMoreFail();
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Dismissal runs on every outcome, including load-more calls that never showed
                // loading.
                view.dismissLoading();
            }
        });
    }
}
