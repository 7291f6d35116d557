/*
 * Loads paged item data for one category with refresh and load-more. A refresh resets pageIndex to
 * 1 and shows loading. Each result is checked, decoded into HomeItemFragmentBean items and used to
 * replace or extend the list, and pageIndex moves forward only after a non-empty page. The keyword
 * sent to the model is always empty.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.HomeItemFragmentBean;
import com.ixmerex.norrerix.ui.main.contract.HomeItemContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

/**
 * HomeItem Presenter实现
 */

public class HomeItemPresenter extends HomeItemContract.Presenter {

    /**
     * Next page to request, kept across calls; pageSize stays at 10 because nothing here changes
     * it.
     */
    int pageIndex = 1;
    int pageSize = 10;

    @Override
    public void getItemData(final boolean isRefresh, String categoryId) {
        if (isRefresh) {
            pageIndex = 1;
            view.showLoading(null);
        }
        addSubscription(model.getItemData("", categoryId, pageIndex + "", pageSize + ""), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A failed check on refresh shows no data; during load-more it ends loading more.
                if (!ResultMsgUtil.checkDataSuccess(result)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }

                List<HomeItemFragmentBean> items = result.getListResultBean(new TypeToken<List<HomeItemFragmentBean>>() {
                });
                // A decoded but empty list is handled the same way as a failed check.
                if (EmptyUtil.isEmpty(items)) {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreEnd();
                    }
                    return;
                }

                if (isRefresh) {
                    view.loadNewData(items);
                } else {
                    view.loadData(items);
                }
                // Incremented only after items are delivered, so a failure or empty page retries
                // the same index; after a refresh and one load-more, pageIndex is 3.
                pageIndex++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // A refresh failure makes no view call here.
                if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // dismissLoading runs after load-more as well as refresh, though loading is shown
                // only on refresh.
                view.dismissLoading();
            }
        });
    }
}
