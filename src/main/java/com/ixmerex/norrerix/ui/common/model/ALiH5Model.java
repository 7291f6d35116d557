/*
 * Sends the coupon-goods lookup through the shared apiService under the remote action
 * "tbk_dg_item_coupon_get", passing the query, sort, order and paging strings unchanged.
 */
package com.ixmerex.norrerix.ui.common.model;

import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.ui.common.contract.ALiH5Contract;

import rx.Observable;

public class ALiH5Model extends ALiH5Contract.Model {
    @Override
    public Observable<CommodityBean> getTicketData(String q, String sort, String order, String page, String pageSize) {
        return apiService.getMainData("tbk_dg_item_coupon_get", q, sort, order, page, pageSize);
    }
}
