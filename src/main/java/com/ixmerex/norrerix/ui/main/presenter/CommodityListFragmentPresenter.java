/*
 * Drives the commodity list screen: a paged product list with refresh and load-more, plus the
 * banner and bargain strips, each wired to the view through addSubscription callbacks. The page
 * counter is the only state kept between calls. A refresh resets it, and each successful non-empty
 * page advances it.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.bean.RandomBargainListBean;
import com.ixmerex.norrerix.ui.main.contract.CommodityListFragmentContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class CommodityListFragmentPresenter extends CommodityListFragmentContract.Presenter {

    /**
     * Next page to request; it defaults to 0 until a refresh sets it to 1.
     */
    private int page;
    private static final int pageSize = 10;

    @Override
    public void getCommodityList(String categoryId, String keyword, final String order, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // After a refresh and two non-empty pages, page is 3, so the next load-more asks for page
        // 3 with 10 items.
        addSubscription(model.getCommodityList(categoryId, keyword, order, page, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // A null result, a failed flag or missing redata is treated like an empty page, so
                // loading more ends instead of failing.
                if (result != null && result.isSucceed() && result.getRedata() != null) {
                    List<NativeCommodityListBean> nativeCommodityListBeen = result.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                    });
                    if (nativeCommodityListBeen != null && !nativeCommodityListBeen.isEmpty()) {
                        // Refresh replaces the list and load-more appends; in both cases page
                        // advances only here, after data arrives.
                        if (isRefresh) {
                            view.loadCommodityList(nativeCommodityListBeen);
                        } else {
                            view.addCommodityList(nativeCommodityListBeen);
                        }
                        page++;
                        view.loadMoreComplete();
                    } else {
                        view.loadMoreEnd();
                    }
                } else {
                    view.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Page stays unchanged on failure, so the next load-more requests the same page
                // again.
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Only a refresh hides the loading dialog; load-more progress is ended by the
                // loadMore callbacks.
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void getCommodityList(String id) {
        // Shows loading with an empty message; onFinish hides it whatever the outcome.
        view.showLoading("");
        addSubscription(model.getCommodityList(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result == null || !result.isSucceed() || result.getRedata() == null) {

                } else {
                    List<NativeCommodityListBean> list = result.getListResultBean(new TypeToken<List<NativeCommodityListBean>>() {
                    });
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

    @Override
    public void getBanner() {
        addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
            @Override
            public void onSuccess(MainBannerBean result) {
                // Failures and empty banner lists leave the view untouched.
                if (result != null && !EmptyUtil.isEmpty(result.getRedata())) {
                    view.showBanner(result.getRedata());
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

    @Override
    public void getRandomBargain() {
        addSubscription(model.getRandomBargain(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The bargain list reaches the view only when the check passes and the decoded
                // list is non-empty.
                if (ResultMsgUtil.checkDataSuccess(result)) {
                    List<RandomBargainListBean> listBeen = result.getListResultBean(new TypeToken<List<RandomBargainListBean>>() {
                    });
                    if (!EmptyUtil.isEmpty(listBeen)) {
                        view.loadBargainList(listBeen);
                    }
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

    @Override
    public void getGroupBuy() {

    }
}
