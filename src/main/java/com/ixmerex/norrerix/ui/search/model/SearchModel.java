/*
 * Fetches hot search keywords for the search screen by sending one named action through the shared
 * API service.
 */
package com.ixmerex.norrerix.ui.search.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.search.contract.SearchContract;

import rx.Observable;

public class SearchModel extends SearchContract.Model {

    @Override
    public Observable<CommonBean> getHotWord() {
        return apiService.getByAction("rest_product_keySelect");
    }
}
