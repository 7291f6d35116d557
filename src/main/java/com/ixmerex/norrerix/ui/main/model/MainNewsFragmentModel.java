/*
 * Requests a page of the digest news list with an empty second argument, the page number as a
 * string and the page size fixed at "10".
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.MainNewsFragmentContract;

import rx.Observable;

/**
 * 主界面资讯界面M层实现
 */

public class MainNewsFragmentModel extends MainNewsFragmentContract.Model {
    @Override
    public Observable<CommonBean> getNewsList(int page) {
        return apiService.getNewsList("rest_news_list_digest","",page+"","10");
    }
}
