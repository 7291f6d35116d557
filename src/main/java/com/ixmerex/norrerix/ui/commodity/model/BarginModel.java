/*
 * Fetches the user's bargain order list one page at a time. It turns position and requestCount
 * into strings and passes them to apiService with a fixed action name.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.BarginContract;

import rx.Observable;

public class BarginModel extends BarginContract.Model {
    @Override
    public Observable<CommonBean> getMyBarginList(int position, int requestCount) {
        return apiService.getBargin("rest_bargain_order_list", String.valueOf(position), String.valueOf(requestCount));
    }
}
