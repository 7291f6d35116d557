/*
 * Fetches one page of the coupon rank list by passing a fixed method name plus the sort key, page
 * number and page size, all as strings, to the API service.
 */
package com.ixmerex.norrerix.ui.rank.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.rank.constract.RankContract;

import rx.Observable;

public class RankModel extends RankContract.Model {

    @Override
    public Observable<CommonBean> getData(String freeId, String sort, String pageNo, String pageSize) {
        return apiService.getRankList("rest_tbk_coupon_rankList",sort,pageNo,pageSize);
    }
}
