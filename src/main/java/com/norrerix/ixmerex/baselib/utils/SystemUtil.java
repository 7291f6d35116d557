/*
 * Reads this app's versionName from the package manager, returning "" when the package lookup
 * fails.
 */
package com.norrerix.ixmerex.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统信息工具
 */
public class SystemUtil {

    /**
     * 当前版本名
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
