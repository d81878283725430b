// Stand-in for tsy SocialSdk's PlatformType (not served): the platforms the app names.
package com.tsy.sdk.social;

public enum PlatformType {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA_WB
}
