/*
 * Image file helpers: a cache folder path, and launching the system crop activity so it writes a
 * square PNG to a file.
 */
package com.ixmerex.norrerix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ImageUtil {

    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // Prefers the external cache folder and falls back to the internal one when
        // getExternalCacheDir returns null, for example when external storage is not mounted.
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /**
     * Opens the system crop screen for a square 300x300 PNG written to destPath; the result comes
     * back with request code 32.
     */
    public static void crop(Activity activity, Uri uri, String destPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop activity read the source URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Asks for the result in the output file rather than as a bitmap in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "PNG");
        // The output is passed as a file URI built from destPath.
        intent.putExtra("output", Uri.fromFile(new File(destPath)));
        activity.startActivityForResult(intent, 32);
    }
}
