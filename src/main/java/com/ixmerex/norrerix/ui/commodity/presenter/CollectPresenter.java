/*
 * Pages through the user's collected items and removes the entries marked for deletion.
 * getCouponList keeps page as a 1-based cursor that a refresh resets and each non-empty page
 * advances. Its results go to loadCollectList on refresh and to addCollectList on load-more.
 * delete sends the ids of every entry whose isDelete is set as one comma-joined request. On
 * success it removes those entries from the caller's list in place, then asks the view to redraw
 * and to show or hide its empty state.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CollectContract;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter extends CollectContract.Presenter {

    private static final int pageSize = 10;
    /**
     * Holds 0 until the first refresh sets it to 1.
     */
    private int page;

    @Override
    public void getCouponList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;

        }
        addSubscription(model.getCollect(page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // An unsuccessful response or one with no payload ends paging and passes null to
                // loadCollectList, even when the call was a load-more.
                if (commonBean == null || !commonBean.isSucceed() || commonBean.getRedata() == null) {
                    view.loadMoreEnd();
                    view.loadCollectList(null);
                    return;
                }
                List<CollectListBean> list = commonBean.getListResultBean(new TypeToken<List<CollectListBean>>() {
                });
                // An empty page still reaches the view below, so a refresh replaces the shown list
                // with an empty or null one, and page advances only when items arrived.
                if (list == null || list.isEmpty()) {
                    view.loadMoreEnd();
                } else {
                    view.loadMoreComplete();
                    page++;
                }
                if (isRefresh) {
                    view.loadCollectList(list);
                } else {
                    view.addCollectList(list);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the view is given a null list and load-more is also marked as failed.
                view.loadCollectList(null);
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Only a refresh dismisses loading, although this method never shows it itself.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void delete(final List<CollectListBean> collectListBeanList) {
        if (collectListBeanList == null || collectListBeanList.isEmpty()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (CollectListBean bean : collectListBeanList) {
            if (bean.isDelete()) {
                stringBuilder.append(bean.getId());
                stringBuilder.append(",");
            }
        }
        // With marked ids 4 and 9 the builder holds "4,9,", which becomes "4,9". When no entry is
        // marked, the method returns without sending a request.
        if (stringBuilder.length() > 0) {
            // drop the trailing comma
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        } else {
            return;
        }
        view.showLoading(null);
        addSubscription(model.delete(stringBuilder.toString()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // An unsuccessful response leaves the caller's list untouched, and only onFinish's
                // dismissal runs.
                if (commonBean == null || !commonBean.isSucceed() ) {
                    return;
                }
                // The copy is filtered while the loop reads the original, so nothing is removed
                // from the list being iterated. The original is then refilled, so the caller's own
                // reference sees the result.
                List<CollectListBean> list = new ArrayList<>(collectListBeanList);
                for (int i = 0; i < collectListBeanList.size(); i++) {
                    CollectListBean temp = collectListBeanList.get(i);
                    if (temp.isDelete()) {
                        list.remove(temp);
                    }
                }
                collectListBeanList.clear();
                collectListBeanList.addAll(list);
                view.loadDeleteResult();
                view.noData(collectListBeanList.isEmpty());
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showCenterSingleMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
