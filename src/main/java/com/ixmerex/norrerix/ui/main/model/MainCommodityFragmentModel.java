/*
 * Both methods call the same apiService.getMainData with identical arguments and differ only in
 * the action. getMainData uses "tbk_item_get" and getTicketData uses "tbk_dg_item_coupon_get", so
 * both responses are parsed as CommodityBean.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.ui.main.contract.MainCommodityFragmentContract;

import rx.Observable;

/**
 * MainCommodityFragment Model层实现
 */

public class MainCommodityFragmentModel extends MainCommodityFragmentContract.Model {
    @Override
    public Observable<CommodityBean> getMainData(String keyword, String category, String cat, String page_no, String page_size) {
        return apiService.getMainData("tbk_item_get",keyword,category,cat,page_no,page_size);
    }

    @Override
    public Observable<CommodityBean> getTicketData(String keyword, String category, String cat, String page_no, String page_size) {
        return apiService.getMainData("tbk_dg_item_coupon_get",keyword,category,cat,page_no,page_size);
    }
}
