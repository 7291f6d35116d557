/*
 * Serves the bargain-helper screen with a paged list fetch and two actions keyed by an id. Each
 * method returns the Observable of CommonBean that apiService builds from a fixed action name and
 * the given arguments.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.BarginHelperContract;

import rx.Observable;

public class BarginHelperModel extends BarginHelperContract.Model {
    @Override
    public Observable<CommonBean> getData(int position, int requestCount) {

        // The paging ints go out as decimal strings, so position 2 and requestCount 10 send "2"
        // and "10".
        return apiService.getBarginHelper("rest_bargain_goods_order_help_cut_list", String.valueOf(position), String.valueOf(requestCount));
    }

    @Override
    public Observable<CommonBean> noBargin(String id) {
        return apiService.noBargin("rest_bargain_goods_order_nocut", id);
    }

    @Override
    public Observable<CommonBean> helpBargin(String id) {
        return apiService.helpBargin("rest_bargain_goods_order_cut", id);
    }
}
