/*
 * Submits a password change by passing the old and then the new password with a fixed action
 * string, and returns the reply as a CommonBean Observable.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationPasswordContract;

import rx.Observable;

public class ModificationPasswordModel extends ModificationPasswordContract.Model{
    @Override
    public Observable<CommonBean> modificationPassword(String oldPassword, String newPassword) {
        return apiService.modificationPassword("rest_user_updateHead",oldPassword,newPassword);
    }
}
