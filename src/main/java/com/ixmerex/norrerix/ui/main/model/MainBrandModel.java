/*
 * Requests a page of the topic list with the three filter arguments empty, pageIndex concatenated
 * into a string and the page size fixed at "10".
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.MainBrandFragmentContract;

import rx.Observable;

/**
 * 主界面品牌频道的Model实现层
 */

public class MainBrandModel extends MainBrandFragmentContract.Model {
    @Override
    public Observable<CommonBean> getBrandList(int pageIndex) {
        return apiService.getBrandList("rest_topic_list","","","",pageIndex+"","10");
    }
}
