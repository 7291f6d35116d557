// Stand-in for Umeng share (com.umeng.socialize): platform keys are not needed by the stand-in.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
