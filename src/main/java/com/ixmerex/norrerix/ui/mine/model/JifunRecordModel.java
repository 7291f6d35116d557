package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.JifunRecordContract;

import rx.Observable;

public class JifunRecordModel extends JifunRecordContract.Model{
    @Override
    public Observable<CommonBean> loadData(String type, String status, int firstResult, int maxResult) {
        // The paging ints go out as decimal strings. For example, firstResult 20 and maxResult 10
        // become "20" and "10".
        return apiService.getJifunRecord("rest_jifun_list",type,status,String.valueOf(firstResult),String.valueOf(maxResult));
    }
}
