/*
 * Starts the system camera with a FileProvider URI for the target file, so the photo is written to
 * the given path.
 */
package com.ixmerex.norrerix.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraUtil {

    /**
     * Opens the camera, which writes the photo to path; the result comes back with requestCode.
     */
    public static void takePhoto(Activity activity, String path, int requestCode) {
        File file = new File(path);
        // Creates any missing parent folders so the camera app has somewhere to write; the mkdirs
        // result is ignored.
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI comes from the app's FileProvider authority, and the grant flags let the camera
        // app write to it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
