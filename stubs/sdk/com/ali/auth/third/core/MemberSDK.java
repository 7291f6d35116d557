// Stand-in for Alibaba ali auth (com.ali.auth.third.core): no login logging to turn on.
package com.ali.auth.third.core;

public class MemberSDK {

    public static void turnOnDebug() {
    }
}
