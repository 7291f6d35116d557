/*
 * Starts a bargain on a product by id, continues a bargain using an info string, and loads the
 * bargain rules. getRule takes no arguments and sends only an action name.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.RandomBargainContract;

import rx.Observable;

public class RandomBargainModel extends RandomBargainContract.Model {
    @Override
    public Observable<CommonBean> getRandomBargainData(String id) {
        return apiService.getRandomBargainDetail("rest_bargain_goods_order", id);
    }

    @Override
    public Observable<CommonBean> getContinue(String info) {
        return apiService.getContinueRandomBargainDetail("rest_bargain_goods_order_again", info);
    }

    @Override
    public Observable<CommonBean> getRule() {
        return apiService.getByAction("rest_bargain_rule");
    }
}
