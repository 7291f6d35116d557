/*
 * Supplies the Main screen's requests. The update check sends "gzt_android" with the installed
 * version code read through App.getVersionCode. getPageUrl and getAdData both call
 * apiService.getAdData, differing only in layout code ("start_layout_ad" versus
 * "index_layout_ad"), and helpBargin sends only an action name.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.norrerix.ixmerex.baselib.App;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.MainContract;

import rx.Observable;

/**
 * Main的数据层
 */

public class MainModel extends MainContract.Model {

    @Override
    public Observable<CommonBean> getVersionsInfo() {
        return apiService.getUpdateInfo("rest_version_update", "gzt_android", App.getVersionCode(App.appContext) + "");
    }

    @Override
    public Observable<CommonBean> getPageUrl() {
        return apiService.getAdData("rest_layout_list", "start_layout_ad");
    }

    @Override
    public Observable<CommonBean> getAdData() {
        return apiService.getAdData("rest_layout_list","index_layout_ad");
    }

    @Override
    public Observable<CommonBean> helpBargin() {
        return apiService.getByAction("rest_bargain_goods_order_cut_msgs");
    }
}
