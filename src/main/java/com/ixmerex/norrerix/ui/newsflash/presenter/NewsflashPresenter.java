/*
 * Drives the news feed screen: loadData resets paging and fetches the banner and the first page
 * together, and loadNews fetches each further page. The page counter is moved forward before a
 * request and moved back when that page fails, so a retry asks for the same page.
 */
package com.ixmerex.norrerix.ui.newsflash.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NewsflashBean;
import com.ixmerex.norrerix.ui.newsflash.contract.NewsflashContract;

import java.util.HashMap;
import java.util.List;

public class NewsflashPresenter extends NewsflashContract.Presenter {
    /**
     * Page last requested; after loadData it is 1, so the first loadNews asks for page 2.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void loadData() {
        pageIndex = 1;
        view.showLoading("");
        addSubscription(model.getBannerAndNews(pageIndex, pageSize), new ApiCallback<HashMap<String, Object>>() {

            @Override
            public void onSuccess(HashMap<String, Object> bean) {
                MainBannerBean bannerBean = (MainBannerBean) bean.get("banner");
                CommonBean newsBean = (CommonBean) bean.get("news");
                // A news result that is not successful leaves the list as it was.
                if (newsBean.isSucceed()) {
                    List<NewsflashBean> newsList = newsBean.getListResultBean(new TypeToken<List<NewsflashBean>>() {
                    });
                    view.showNewsList(newsList);
                }
                // The banner is shown only when present and non-empty, so an empty banner list
                // keeps the previous one.
                if (bannerBean != null && !EmptyUtil.isEmpty(bannerBean.getRedata()))
                    view.showBanner(bannerBean.getRedata());
            }

            @Override
            public void onFailure(String msg) {
                // A failure of either request shows the message in a toast and reports a failed
                // load to the view.
                ToastUtil.showCenterSingleMsg(msg);
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });

    }

    @Override
    public void loadNews() {
        pageIndex++;
        addSubscription(model.getNewsList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.isSucceed()) {
                    List<NewsflashBean> list = bean.getListResultBean(new TypeToken<List<NewsflashBean>>() {
                    });
                    // An empty page means the list has ended, so load more is closed rather than
                    // marked complete.
                    if (EmptyUtil.isEmpty(list)) {
                        view.noMore();
                    } else {
                        view.loadMore(list);
                    }
                } else {
                    // the page was not loaded, so a retry asks for it again
                    pageIndex--;
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                // the page was not loaded, so a retry asks for it again
                pageIndex--;
                view.loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
