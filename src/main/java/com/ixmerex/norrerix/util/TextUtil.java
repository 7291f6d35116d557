/*
 * Fills a string resource's format placeholders with args, then parses the result as HTML into
 * styled text.
 */
package com.ixmerex.norrerix.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class TextUtil {
    public static Spanned getFormatString(Context context, int format, Object... args) {
        return Html.fromHtml(String.format(context.getString(format), args));
    }
}
