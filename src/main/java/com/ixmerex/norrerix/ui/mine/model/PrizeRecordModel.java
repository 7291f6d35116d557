/*
 * Loads a page of the user's lottery prizes. Here firstResult comes before maxResult, so
 * firstResult 0 and maxResult 10 are sent as "0" then "10".
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.PrizeRecordContract;

import rx.Observable;

public class PrizeRecordModel extends PrizeRecordContract.Model {

    @Override
    public Observable<CommonBean> getData(int firstResult, int maxResult) {
        return apiService.getPrizeRecordList("rest_game_lottoMyPrizeList", String.valueOf(firstResult),String.valueOf(maxResult));
    }
}
