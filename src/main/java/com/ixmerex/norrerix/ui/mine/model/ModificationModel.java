/*
 * Sends a new nickname to the server with a fixed update action and returns the server's reply as
 * an Observable of CommonBean.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationNickContract;

import rx.Observable;

public class ModificationModel extends ModificationNickContract.Model {

    @Override
    public Observable<CommonBean> modificationNick(String nickStr) {
        return apiService.modificationNick("rest_user_updateNick",nickStr);
    }

}
