// Stand-in for tsy SocialSdk's SocialApi (not served): the QQ, WeChat and Weibo apps are outside this
// machine, so the user is taken to have agreed at once. Sign-in answers onComplete with what the
// platform hands back: QQ an "openid" and "access_token", WeChat a fresh one-time "code" made of the
// install's account and a nonce ("<account>-<nonce>", which WeChat's token exchange, stubserver.SocialWeb,
// turns into that account's openid). Each platform's account is made once per install and kept in this
// stand-in's own preferences, so every sign-in of the install is the same account. Share answers
// onComplete. Both answer later, on the main thread.
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.social.listener.AuthListener;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.IShareMedia;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SocialApi {
    private static SocialApi instance;

    private SocialApi() {
    }

    public static synchronized SocialApi get(Context context) {
        if (instance == null) {
            instance = new SocialApi();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final PlatformType platformType, final AuthListener listener) {
        final Map<String, String> map = new HashMap<>();
        SharedPreferences install = activity.getSharedPreferences("tsy_social", Context.MODE_PRIVATE);
        if (!install.contains(platformType + "_openid")) {
            install.edit().putString(platformType + "_openid", token().toUpperCase())
                    .putString(platformType + "_access_token", token().toUpperCase()).commit();
        }
        if (platformType == PlatformType.WEIXIN) {
            map.put("code", install.getString(platformType + "_openid", null) + "-" + token());
        } else {
            map.put("openid", install.getString(platformType + "_openid", null));
            map.put("access_token", install.getString(platformType + "_access_token", null));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platformType, map);
            }
        });
    }

    public void doShare(Activity activity, final PlatformType platformType, IShareMedia shareMedia,
                        final ShareListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platformType);
            }
        });
    }

    // No platform activity is ever started, so no result belongs to this API.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
