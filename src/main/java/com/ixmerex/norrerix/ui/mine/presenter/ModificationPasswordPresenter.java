/*
 * Changes the user's password after validating the form. modificationPassword stops with a toast
 * when any field is empty or the new password and its confirmation differ, before showing loading
 * or making a request. Otherwise it sends MD5 hashes of the old and new passwords. A succeeded
 * response goes to the view, and anything else goes to ResultMsgUtil.showMsg.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationPasswordContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class ModificationPasswordPresenter extends ModificationPasswordContract.Presenter {
    @Override
    public void modificationPassword(String oldPassword, String newPassword, String affirmPassword) {
        // The checks run in form order and stop at the first problem, so only one toast appears.
        // For example, an empty old password plus a mismatched pair reports only the empty old
        // password.
        if (EmptyUtil.isEmpty(oldPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.old_password_hint);
            return;
        }
        if (EmptyUtil.isEmpty(newPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.new_password_hint);
            return;
        }
        if (EmptyUtil.isEmpty(affirmPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.affirm_password_hint);
            return;
        }
        if(!newPassword.equals(affirmPassword)){
            ToastUtil.showCenterSingleMsg(R.string.password_inconformity);
            return;
        }
        view.showLoading(null);
        // The confirmation is not sent, because it serves only the equality check above.
        addSubscription(model.modificationPassword(MD5Util.MD5Encode(oldPassword, "UTF-8"), MD5Util.MD5Encode(newPassword, "UTF-8")), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null && bean.isSucceed()) {
                    view.loadModificationPassword(bean);
                }else {
                    ResultMsgUtil.showMsg(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });

    }
}
