/*
 * Thin wrappers over android.util.Log; e always logs under the fixed tag "LogUtil".
 */
package com.norrerix.ixmerex.baselib.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
