/*
 * Requests one page of news search results for a keyword and sort order, passing the page index
 * and page size to the API as strings.
 */
package com.ixmerex.norrerix.ui.newsearch.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.ui.newsearch.contract.NewSearchContract;

import rx.Observable;

public class NewSearchModel extends NewSearchContract.Model {

    @Override
    public Observable<CommonBean> loadData(String keyWord, String orderBy, int pageIndex, int pageSize) {
        return apiService.getPaperList("rest_news_digest_search", keyWord, orderBy, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

}
