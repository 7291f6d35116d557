/*
 * Builds the requests for the news-flash screen: one combined call for the first screen and a
 * separate paged call for later news pages.
 */
package norrerix.ixmerex.com.norrerix.ui.newsflash.model;

import java.util.HashMap;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.MainBannerBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;
import norrerix.ixmerex.com.norrerix.ui.newsflash.contract.NewsflashContract;

import rx.Observable;
import rx.functions.Func2;

public class NewsflashModel extends NewsflashContract.Model {

    @Override
    public Observable<HashMap<String, Object>> getBannerAndNews(int pageIndex, int pageSize) {
        // zip waits for one result from each request and pairs them, and if either request fails
        // the combined stream fails, so the presenter gets both parts or neither. The map keys
        // must match the ones the presenter reads.
        return
                Observable.zip(getBanner(), getNewsList(pageIndex, pageSize),
                        new Func2<MainBannerBean, CommonBean, HashMap<String, Object>>() {
                            @Override
                            public HashMap<String, Object> call(MainBannerBean mainBannerBean, CommonBean commonBean) {
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                hashMap.put("banner", mainBannerBean);
                                hashMap.put("news", commonBean);
                                return hashMap;
                            }
                        });

    }

    private Observable<MainBannerBean> getBanner() {
        return ((ApiService) apiService).getBanner("rest_banners_list", "new_benner");
    }

    @Override
    public Observable<CommonBean> getNewsList(int pageIndex, int pageSize) {
        // The page numbers are sent as strings alongside fixed string arguments, and pageIndex is
        // passed through unchanged, so the caller decides whether counting starts at 1.
        return ((ApiService) apiService).getNewsflashList("rest_news_list_bulletin", "1",
                String.valueOf(
                        pageIndex), String.valueOf(pageSize));
    }
}
