/*
 * Forwards keyword, category id and the already-stringified page index and size to apiService
 * under the fixed action "tbk_dg_item_coupon_get".
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.HomeItemContract;

import rx.Observable;

/**
 * HomeItem Model层实现
 */

public class HomeItemModel extends HomeItemContract.Model{

    @Override
    public Observable<CommonBean> getItemData(String keyword, String categoryId, String pageIndex, String pageSize) {
        return apiService.getHomeItemData("tbk_dg_item_coupon_get",keyword,categoryId,pageIndex,pageSize);
    }
}
