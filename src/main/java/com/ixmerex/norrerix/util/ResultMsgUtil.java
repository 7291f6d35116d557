/*
 * Helpers that inspect CommonBean server answers: success checks, a toast of the message, and
 * handling of recode "201" by clearing login state and offering a re-login dialog. A null bean
 * counts as failure and is ignored by the display helpers.
 */
package com.ixmerex.norrerix.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.view.dialog.CommonDialog;

/**
 * Checks and messages for the server's CommonBean answers.
 */
public class ResultMsgUtil {

    public static void showMsg(CommonBean bean) {
        if (bean != null) {
            // Shows remsg as a centred toast; a null bean shows nothing.
            ToastUtil.showCenterSingleMsg(bean.getRemsg());
        }
    }

    public static boolean checkSuccess(CommonBean bean) {
        return bean != null && bean.isSucceed();
    }

    /**
     * Success with a non-empty redata.
     */
    public static boolean checkDataSuccess(CommonBean bean) {
        // checkSuccess runs first, so getRedata is never called on a null bean.
        return checkSuccess(bean) && !EmptyUtil.isEmpty(bean.getRedata());
    }

    /**
     * On recode "201" (not logged in or token expired) logs out and offers the login screen.
     */
    public static void showLoginOutDialog(final Context context, CommonBean bean) {
        if (bean == null || !TextUtils.equals(bean.getRecode(), "201")) {
            return;
        }
        // Login state is cleared before the dialog appears, so it stays cleared whichever button
        // is pressed.
        LoginUtil.logout();
        final CommonDialog dialog = new CommonDialog();
        dialog.createDialog(context, null, EmptyUtil.checkString(bean.getRemsg(), context.getString(R.string.login_out_tips)));
        dialog.setRightButtonText(R.string.relogin);
        dialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogLeftListener(View view) {
                // The left button only closes the dialog.
                dialog.dismiss();
            }

            @Override
            public void onCommonDialogRightListener(View view) {
                // The right button closes the dialog and then opens LoginActivity from the given
                // context.
                dialog.dismiss();
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
        dialog.show();
    }
}
