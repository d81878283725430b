// Stand-in for tsy SocialSdk's PlatformConfig (not served): no platform is reachable here, so the
// app ids the app sets are not kept.
package com.tsy.sdk.social;

public class PlatformConfig {

    public static void setQQ(String appId) {
    }

    public static void setWeixin(String appId) {
    }

    public static void setSinaWB(String appKey) {
    }
}
