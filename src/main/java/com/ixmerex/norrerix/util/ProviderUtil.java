package com.ixmerex.norrerix.util;

import android.content.Context;

/**
 * Authority of the app's FileProvider (paths in res/xml/file_paths.xml).
 */
public class ProviderUtil {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
