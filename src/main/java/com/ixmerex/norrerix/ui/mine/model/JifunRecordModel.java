package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.JifunRecordContract;

import rx.Observable;

public class JifunRecordModel extends JifunRecordContract.Model{
    @Override
    public Observable<CommonBean> loadData(String jifunType, String jifunZf, int pageIndex, int pageSize) {
        // The paging ints go out as decimal strings. For example, pageIndex 20 and pageSize 10
        // become "20" and "10".
        return apiService.getJifunRecord("rest_jifun_list",jifunType,jifunZf,String.valueOf(pageIndex),String.valueOf(pageSize));
    }
}
