/*
 * Pages through a news list for a fragment that supports both refresh and load-more. getNewsList
 * resets page to 1 on refresh, requests that page, and hands each non-empty result to the view
 * together with its page number before advancing page. A page shorter than pageSize tells the view
 * that nothing more remains, and the loading indicator is dismissed once each request ends.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NewsListBean;
import com.ixmerex.norrerix.ui.main.contract.MainNewsFragmentContract;

import java.util.List;

public class MainNewsFragmentPresenter extends MainNewsFragmentContract.Presenter {

    /**
     * Expected page length, used only to decide whether more data remains; it is not sent with the
     * request.
     */
    private int pageSize = 10;
    /**
     * Next page to request; it starts at 0 until a refresh sets it to 1.
     */
    private int page;
    /**
     * Kept so the callback can tell a refresh from a load-more when the response comes back empty.
     */
    private boolean isRefresh;

    @Override
    public void getNewsList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            this.page = 1;
        }
        addSubscription(model.getNewsList(page), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean!= null&&commonBean.isSucceed()){
                    List<CommodityListBean> commodity = commonBean.getListResultBean(new TypeToken<List<CommodityListBean>>() {
                    });
                    // The no-data state is shown only on a refresh whose first page is empty.
                    if (EmptyUtil.isEmpty(commodity)&&isRefresh){
                        view.noData(true);
                    }
                }
                // A null response, an unsuccessful one, or one without a payload ends load-more
                // and leaves page unchanged.
                if (commonBean == null || !commonBean.isSucceed() || commonBean.getRedata()==null){
                    view.loadMoreEnd();
                    return;
                }
                List<NewsListBean> newsList = commonBean.getListResultBean(new TypeToken<List<NewsListBean>>() {});
                if (newsList != null && !newsList.isEmpty()) {
                    LogUtil.i("getView", newsList.toString());
                    view.loadNewsList(newsList, page);
                } else {
                    view.loadMoreEnd();
                    return;
                }
                // With pageSize 10, a page of 3 items marks the end while a page of 10 allows
                // another load; in both cases page is advanced afterwards.
                if (newsList.size() < pageSize)
                    view.loadMoreEnd();
                else
                    view.loadMoreComplete();
                page++;
            }

            @Override
            public void onFailure(String msg) {
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

}
