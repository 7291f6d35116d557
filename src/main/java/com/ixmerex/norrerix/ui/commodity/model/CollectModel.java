/*
 * Lists favorites page by page and removes one by id, each call passing a fixed action name to
 * apiService.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CollectContract;

import rx.Observable;

public class CollectModel extends CollectContract.Model{

    @Override
    public Observable<CommonBean> getCollect(int page, int pageSize) {
        // page and pageSize are sent as strings, so page 1 with pageSize 10 sends "1" and "10".
        return apiService.getCollectList("rest_favorites_list_1", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> delete(String id) {
        return apiService.deleteCollect("rest_favorites_delete_1",id);
    }
}
