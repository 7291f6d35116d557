/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern, using the default time zone and
 * locale.
 */
package com.norrerix.ixmerex.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String HH_MM_SS = "HH:mm:ss";
    public static String YYYY_MM_DD = "yyyy-MM-dd";


    public static String getFormatTime(long time, String format) {

        // A new formatter is created on every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(time);

        return formatter.format(curDate);
    }


}
