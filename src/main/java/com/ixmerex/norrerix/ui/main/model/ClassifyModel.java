/*
 * Supplies both category levels as observables from apiService under the action
 * "taobao_category_list"; oneList passes the fixed id "0" where twoList passes the caller's id.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.ClassifyContract;

import rx.Observable;

/**
 * Classify Model层实现
 */

public class ClassifyModel extends ClassifyContract.Model {
    @Override
    public Observable<CommonBean> oneList() {
        return apiService.getOneOrTwoList("taobao_category_list", "0");
    }

    @Override
    public Observable<CommonBean> twoList(String id) {
        return apiService.getOneOrTwoList("taobao_category_list", id);
    }
}
