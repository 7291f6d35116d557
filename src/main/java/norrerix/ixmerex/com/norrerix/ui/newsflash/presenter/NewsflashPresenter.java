/*
 * Drives the news-flash screen. loadData fetches the banner and the first news page together and
 * shows them, and loadNews fetches later pages one at a time and appends them. The page counter is
 * state shared by the two: loadData resets it and loadNews advances it.
 */
package norrerix.ixmerex.com.norrerix.ui.newsflash.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.MainBannerBean;
import norrerix.ixmerex.com.norrerix.bean.NewsflashBean;
import norrerix.ixmerex.com.norrerix.ui.newsflash.contract.NewsflashContract;

public class NewsflashPresenter extends NewsflashContract.Presenter {

    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void loadData() {
        pageIndex = 1;
        view.showLoading("");
        addSubscription(model.getBannerAndNews(pageIndex, pageSize), new ApiCallback<HashMap<String,
                Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> model) {
                MainBannerBean mainBannerBean = (MainBannerBean) model.get("banner");
                CommonBean commonBean = (CommonBean) model.get("news");
                // The news list is shown only on a successful response, and the banner is checked
                // separately, so either part can appear without the other.
                if (commonBean.isSucceed()) {
                    List<NewsflashBean> mNewsList = commonBean
                            .getListResultBean(new TypeToken<List<NewsflashBean>>() {

                            });
                    view.showNewsList(mNewsList);
                }

                if (mainBannerBean != null && !EmptyUtil.isEmpty(mainBannerBean.getRedata())) {
                    view.showBanner(mainBannerBean.getRedata());
                }

            }

            @Override
            public void onFailure(String msg) {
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
        // The counter is incremented before the request so that it names the page being fetched.
        // For example, after loadData the index is 1, so this call asks for page 2; if it fails
        // the index goes back to 1, and the next call asks for page 2 again.
        pageIndex += 1;
        addSubscription(model.getNewsList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    List<NewsflashBean> mNewsList = model
                            .getListResultBean(new TypeToken<List<NewsflashBean>>() {

                            });
                    // An empty page is treated as the end of the list.
                    if (EmptyUtil.isEmpty(mNewsList)) {
                        view.noMore();
                    } else {
                        view.loadMore(mNewsList);
                    }
                } else {
                    pageIndex -= 1;
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                pageIndex -= 1;
                view.loadMoreFail();
            }

            // Left empty because this path never shows the loading indicator.
            @Override
            public void onFinish() {

            }
        });

    }
}
