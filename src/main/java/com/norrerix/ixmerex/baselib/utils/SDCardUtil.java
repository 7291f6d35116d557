/*
 * Returns the external storage root with a trailing slash, ready for appending file names.
 */
package com.norrerix.ixmerex.baselib.utils;

import android.os.Environment;

/**
 * SD 卡工具
 */
public class SDCardUtil {

    /**
     * SD 卡根目录，以 "/" 结尾
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
