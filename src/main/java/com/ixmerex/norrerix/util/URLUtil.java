/*
 * Appends the current user token as a query parameter, using "&" when a "?" is present; e.g. a?x=1
 * becomes a?x=1&token=T.
 */
package com.ixmerex.norrerix.util;

import com.norrerix.ixmerex.baselib.App;

public class URLUtil {
    public static String appendParam(String s) {
        StringBuilder sb = new StringBuilder(s);
        if (s.contains("?")) {
            sb.append("&token=");
            sb.append(App.getUserToken());
        } else {
            sb.append("?token=");
            sb.append(App.getUserToken());
        }
        return sb.toString();
    }
}
