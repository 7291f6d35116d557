package com.ixmerex.norrerix.event;

import android.net.Uri;

/**
 * Posted by DownloadService when the update APK is saved; path is its content Uri.
 */
public class DownloadCompleteEvent {
    private Uri path;

    public DownloadCompleteEvent(Uri path) {
        this.path = path;
    }

    public Uri getPath() {
        return path;
    }
}
