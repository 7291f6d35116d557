package com.ixmerex.norrerix.util;

import android.content.Context;
import android.content.Intent;

import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;

/**
 * Login state kept in preferences: loginStatus 100 and the saved UserBean.
 */
public class LoginUtil {

    public static boolean isLogin() {
        return PreferenceUtil.getInt("loginStatus") == 100 && App.getUserBean() != null;
    }

    /**
     * Starts intent when logged in, else the login screen.
     */
    public static void checkLogin(Context context, Intent intent) {
        context.startActivity(isLogin() ? intent : new Intent(context, LoginActivity.class));
    }

    public static void logout() {
        PreferenceUtil.putInt("loginStatus", 0);
        PreferenceUtil.saveObject("keyUserBean", null);
    }
}
