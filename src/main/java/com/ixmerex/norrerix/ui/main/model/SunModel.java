/*
 * Fetches the banner list from "rest_banners_list" with "xiangrikui_benner" as the second
 * argument.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.main.contract.SunContract;

import rx.Observable;

public class SunModel extends SunContract.Model {
    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list","xiangrikui_benner");
    }
}
