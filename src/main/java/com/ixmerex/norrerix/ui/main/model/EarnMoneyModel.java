/*
 * Requests one page of the news list with action "rest_news_make_money" and an empty second
 * argument, turning the page index and size into strings.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.EarnMoneyContract;

import rx.Observable;

public class EarnMoneyModel extends EarnMoneyContract.Model {
    @Override
    public Observable<CommonBean> getData(int pageIndex, int pageSize) {
        return apiService.getNewsList("rest_news_make_money", "", String.valueOf(pageIndex), String.valueOf(pageSize));
    }
}
