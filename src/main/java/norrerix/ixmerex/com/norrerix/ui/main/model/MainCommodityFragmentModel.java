/*
 * Builds the two commodity list requests on the shared ApiService. Both go through the same
 * getMainData call and differ only in the method name passed as the first argument. Query,
 * category, sort and paging values are passed through as strings.
 */
package norrerix.ixmerex.com.norrerix.ui.main.model;

import norrerix.ixmerex.com.norrerix.bean.CommodityBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;
import norrerix.ixmerex.com.norrerix.ui.main.contract.MainCommodityFragmentContract;

import rx.Observable;

public class MainCommodityFragmentModel extends MainCommodityFragmentContract.Model {

    @Override
    public Observable<CommodityBean> getMainData(String q, String cat, String sort, String page_no, String page_size) {
        Observable<CommodityBean> children = ((ApiService) apiService).getMainData("tbk_item_get", q, cat, sort, page_no, page_size);
        return children;
    }

    @Override
    public Observable<CommodityBean> getTicketData(String q, String cat, String sort, String page_no, String page_size) {
        // This is the same endpoint call as getMainData, with a different method name selecting
        // the coupon item list.
        Observable<CommodityBean> children = ((ApiService) apiService).getMainData("tbk_dg_item_coupon_get", q, cat, sort, page_no, page_size);
        return children;
    }
}
