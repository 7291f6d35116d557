/*
 * Returns the device brand reported by android.os.Build.
 */
package com.ixmerex.norrerix.util;

import android.os.Build;

public class PhoneUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
