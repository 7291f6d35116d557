/*
 * Converts dp to pixels by handing the work to the base library's ScreenUtil.
 */
package com.ixmerex.norrerix.util;

import android.content.Context;

import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }
}
