/*
 * Requests version update information by sending the update action plus two fixed arguments. No
 * caller input reaches the request.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.SettingContract;

import rx.Observable;

public class SettingModel extends SettingContract.Model {

    @Override
    public Observable<CommonBean> getVersionsInfo() {
        return apiService.getUpdateInfo("rest_version_update", "tdq_android", "1");
    }

}
