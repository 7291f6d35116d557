// Stand-in for Umeng analytics (com.umeng.analytics): records nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public static void openActivityDurationTrack(boolean enable) {
    }
}
