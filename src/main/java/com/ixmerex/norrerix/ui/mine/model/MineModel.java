/*
 * Supplies two parameterless requests, user info and integral. Each goes through getByAction with
 * only its own action name and is answered as a CommonBean.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.MineContract;

import rx.Observable;

public class MineModel extends MineContract.Model {

    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getByAction("rest_user_token");
    }

    @Override
    public Observable<CommonBean> getIntegral() {
        return apiService.getByAction("rest_user_jifunSeller");
    }
}
