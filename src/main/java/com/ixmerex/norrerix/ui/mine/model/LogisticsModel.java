/*
 * Fetches delivery tracking for a parcel. The express number and company are forwarded, in that
 * order, with a fixed action name, and the reply comes back typed as LogisticsBean.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.ui.mine.contract.LogisticsContract;

import rx.Observable;

public class LogisticsModel extends LogisticsContract.Model{
    @Override
    public Observable<LogisticsBean> loadData(String expressNum, String expressCompany) {
        return apiService.getLogisticsInfo("other_get_kd_msg",expressNum,expressCompany);
    }
}
