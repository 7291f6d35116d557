/*
 * Loads news search results page by page and hands them to the view, replacing the list on refresh
 * or appending to it on load more. The page counter moves forward only after a successful
 * response, so a page that fails is requested again on the next call.
 */
package com.ixmerex.norrerix.ui.newsearch.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NewsflashBean;
import com.ixmerex.norrerix.ui.newsearch.contract.NewSearchContract;

import java.util.List;

public class NewSearchPresenter extends NewSearchContract.Presenter {
    /**
     * Next page to request; for example, a refresh sets it to 1, a successful response moves it to
     * 2, and the following load more asks for page 2.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void loadData(final boolean isRefresh, String keyWord, String orderBy) {
        if (isRefresh) {
            view.showLoading("");
            pageIndex = 1;
        }
        addSubscription(model.loadData(keyWord, orderBy, pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A null or unsuccessful result leaves the page counter unchanged.
                if (bean != null && bean.isSucceed()) {
                    pageIndex++;
                    List listResultBean = bean.getListResultBean(new TypeToken<List<NewsflashBean>>() {
                    });
                    // An empty page still reaches showList or addList below, after the view has
                    // been told there is no data or no more.
                    if (EmptyUtil.isEmpty(listResultBean)) {
                        if (isRefresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    }
                    if (isRefresh) {
                        view.showList(listResultBean);
                    } else {
                        view.addList(listResultBean);
                        // A page that came in lets the adapter ask for the next one.
                        if (!EmptyUtil.isEmpty(listResultBean))
                            view.loadMoreComplete();
                    }
                } else {
                    if (isRefresh) {
                        view.noData(true);
                    } else {
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On refresh the only reaction is the loading indicator closing in onFinish.
                if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                if (isRefresh) {
                    view.dismissLoading();
                }
            }
        });
    }
}
