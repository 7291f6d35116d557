/*
 * Loads one page of share history. The page index and size become decimal strings, so pageIndex 2
 * and pageSize 10 go out as "2" and "10".
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.MyMelonContract;

import rx.Observable;

public class MyMelonModel extends MyMelonContract.Model {

    @Override
    public Observable<CommonBean> getSharedHistory(int pageIndex, int pageSize) {
        return apiService.getSharedHistory("rest_sharp_List", pageIndex + "", pageSize + "");
    }
}
