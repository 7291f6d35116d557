/*
 * Wraps the Jifun screen's requests, all through apiService with fixed action strings. getJifun,
 * sign and checkSign send only an action name through getByAction. The list sends a stringified
 * page and page size, and the banner asks "rest_banners_list" with "jifun_benner" as its second
 * argument.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;

import rx.Observable;

public class JifunModel extends JifunContract.Model {
    @Override
    public Observable<CommonBean> getJifun() {
        return apiService.getByAction("rest_user_jifunSeller");
    }

    @Override
    public Observable<CommonBean> getJifunList(int page, int pageSize) {
        return apiService.getJifunList("rest_product_jifunList", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> sign() {
        return apiService.getByAction("rest_jifun_signIn");
    }


    @Override
    public Observable<CommonBean> checkSign() {
        return apiService.getByAction("rest_jifun_isSign");
    }

    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list","jifun_benner");
    }
}
