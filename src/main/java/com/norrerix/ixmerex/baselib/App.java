/*
 * Keeps process-wide state that the rest of the library reads statically. onCreate stores the
 * application context, which PreferenceUtil needs before any read or write. It also stores a
 * device id taken from ANDROID_ID, falling back to "device" when that is null or empty. The
 * logged-in user is deserialized from preferences on each call rather than cached, so
 * getUserToken, which ApiClient adds to signed form POSTs, follows the latest save.
 */
package com.norrerix.ixmerex.baselib;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

/**
 * Application 基类。
 */
public class App extends Application {

    public static Context appContext;
    /**
     * 设备标识（ANDROID_ID）
     */
    public static String imei;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        imei = EmptyUtil.checkString(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), "device");
    }

    /**
     * 登录时保存的用户，未登录为 null
     */
    public static UserBean getUserBean() {
        return (UserBean) PreferenceUtil.getObject("keyUserBean");
    }

    /**
     * 用户 token，未登录为 ""
     */
    public static String getUserToken() {
        UserBean userBean = getUserBean();
        // Both a missing user and a user with a null or empty token give "", so callers never get
        // null.
        return userBean == null ? "" : EmptyUtil.checkString(userBean.getToken());
    }

    /**
     * 渠道名（清单 meta-data UMENG_CHANNEL），没有时为 ""
     */
    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data entries, which is why it is
            // checked before reading.
            return metaData == null ? "" : EmptyUtil.checkString(metaData.getString("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
