/*
 * Asks the server whether a bargain goods order exists for a commodity id. It sends the id with a
 * fixed action name and returns the reply as a CommonBean Observable.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.BarginCommodityDetailContract;

import rx.Observable;

public class BarginCommodityDetailModel extends BarginCommodityDetailContract.Model {

    @Override
    public Observable<CommonBean> getCommodity(String id) {
        return apiService.checkCommdoty("rest_bargain_goods_order_exists", id);
    }

}
