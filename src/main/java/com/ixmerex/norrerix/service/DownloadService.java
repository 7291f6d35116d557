package com.ixmerex.norrerix.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.ixmerex.norrerix.event.DownloadCompleteEvent;
import com.ixmerex.norrerix.util.ProviderUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the update APK named by the "url" extra into the app's external files dir, then posts
 * DownloadCompleteEvent with its content Uri. A failed download posts nothing.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File file = new File(getExternalFilesDir(null), "update.apk");
        try (InputStream in = new URL(intent.getStringExtra("url")).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        EventBus.getDefault().post(new DownloadCompleteEvent(
                FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file)));
    }
}
