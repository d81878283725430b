// Stand-in for tsy SocialSdk's SocialApi (not served): the QQ, WeChat and Weibo apps and their
// services are outside this machine, so sign-in and share always answer onError through the
// listener, on the main thread.
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.social.listener.AuthListener;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.IShareMedia;

public class SocialApi {
    private static SocialApi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SocialApi() {
    }

    public static synchronized SocialApi get(Context context) {
        if (instance == null) {
            instance = new SocialApi();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final PlatformType platformType, final AuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platformType, platformType + " sign-in is not available here");
            }
        });
    }

    public void doShare(Activity activity, final PlatformType platformType, IShareMedia shareMedia,
                        final ShareListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platformType, platformType + " share is not available here");
            }
        });
    }

    // No platform activity is ever started, so no result belongs to this API.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
