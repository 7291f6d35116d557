/*
 * Passes keyword, category and the paging strings unchanged to apiService.getSunFlower under the
 * fixed action "rest_news_list_bulletin", returning a CommonBean observable.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.SunFlowerContract;

import rx.Observable;

public class SunFlowerModel extends SunFlowerContract.Model {
    @Override
    public Observable<CommonBean> requestSunFlower(String keyword,String category,String pageIndex, String pageSize) {
        return apiService.getSunFlower("rest_news_list_bulletin",keyword,category,pageIndex,pageSize);
    }
}
