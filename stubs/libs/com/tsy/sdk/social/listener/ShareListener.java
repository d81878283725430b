// Stand-in for tsy SocialSdk's ShareListener (not served): the outcome of a share.
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

public interface ShareListener {
    void onComplete(PlatformType platformType);

    void onError(PlatformType platformType, String errMsg);

    void onCancel(PlatformType platformType);
}
