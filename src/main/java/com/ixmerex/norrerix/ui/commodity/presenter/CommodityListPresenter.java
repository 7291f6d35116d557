/*
 * Fetches commodity lists either page by page for a category, sort order and keyword, or as a
 * single keyword request. The paged overload keeps page as a 1-based cursor: a refresh resets it,
 * and each non-empty page advances it. Each page goes to loadCommodityList on refresh or
 * addCommodityList on load-more. The keyword-only overload shows loading and dismisses it when its
 * request ends.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityListContract;

import java.util.List;

public class CommodityListPresenter extends CommodityListContract.Presenter {
    private static final int pageSize = 10;
    private int page = 1;

    @Override
    public void getCommodityList(final String classId, final String orderBy, final String keyword, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        addSubscription(model.getCommodityList(classId, orderBy, keyword, page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // An unsuccessful response, a missing payload and an empty list all just end
                // paging, and the items the view already shows stay as they are, even on refresh.
                if (commonBean == null || !commonBean.isSucceed() || commonBean.getRedata() == null) {
                    view.loadMoreEnd();
                    return;
                }
                List<NativeCommodityListBean> list = commonBean.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                });
                if (list == null || list.isEmpty()) {
                    view.loadMoreEnd();
                    return;
                }
                if (isRefresh) {
                    view.loadCommodityList(list);
                } else {
                    view.addCommodityList(list);
                }
                // The counter is incremented after delivery, so a refresh loads page 1 and leaves
                // page at 2 for the next load-more.
                page++;
                view.loadMoreComplete();
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure leaves page unchanged, so a retry asks for the same page.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Loading is dismissed only for refreshes, and this method does not show it
                // itself.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void getCommodityList(String keyword) {
        view.showLoading("");
        addSubscription(model.getCommodityList(keyword), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean == null || !commonBean.isSucceed() || commonBean.getRedata() == null) {
                    return;
                }
                List<NativeCommodityListBean> list = commonBean.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                });
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
