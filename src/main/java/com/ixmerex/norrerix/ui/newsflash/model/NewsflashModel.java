/*
 * Supplies the data for the news feed: a banner request and a paged bulletin list, which the first
 * load combines into one result.
 */
package com.ixmerex.norrerix.ui.newsflash.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.ui.newsflash.contract.NewsflashContract;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func2;

public class NewsflashModel extends NewsflashContract.Model {

    @Override
    public Observable<HashMap<String, Object>> getBannerAndNews(final int pageIndex, final int pageSize) {
        // Zip waits for both requests and emits one map holding the banner under the key banner
        // and the news page under news, the keys the presenter reads; an error in either request
        // fails the combined result.
        return Observable.zip(getBanner(), getNewsList(pageIndex, pageSize), new Func2<MainBannerBean, CommonBean, HashMap<String, Object>>() {

            @Override
            public HashMap<String, Object> call(MainBannerBean mainBannerBean, CommonBean commonBean) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("banner", mainBannerBean);
                data.put("news", commonBean);
                return data;
            }
        });
    }

    private Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list", "new_benner");
    }

    @Override
    public Observable<CommonBean> getNewsList(int pageIndex, int pageSize) {
        return apiService.getNewsflashList("rest_news_list_bulletin", "1", String.valueOf(pageIndex), String.valueOf(pageSize));
    }

}
