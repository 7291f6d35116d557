// Stand-in for Umeng share (com.umeng.socialize): a share "succeeds" at once, reporting onStart then onResult for
// the chosen platform to the callback; no board is shown and nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        callback.onStart(platform);
        callback.onResult(platform);
    }

    /** The board "picks" the set platform, else the first of the display list. */
    public void open() {
        if (platform == null) platform = displayList[0];
        share();
    }

    public void open(ShareBoardConfig config) {
        open();
    }
}
