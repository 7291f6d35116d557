/*
 * Backs the invite screen with two requests. getData loads the share list by action name alone,
 * and shareSuccess reports a finished share by its id.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.MyInviteContract;

import rx.Observable;

public class MyInviteModel extends MyInviteContract.Model{

    @Override
    public Observable<CommonBean> getData() {
        // MyMelonModel sends this same action but adds paging arguments.
        return apiService.getByAction("rest_sharp_List");
    }

    @Override
    public Observable<CommonBean> shareSuccess(String shareId) {
        return apiService.shareSuccess("rest_sharp_callback",shareId);
    }
}
