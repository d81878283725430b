package com.dornetor.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Process-wide settings shared by the screens, and the app's own version.
 */
public class ApiConstants {
    /** Whether notifications are switched on (system settings screen). */
    public static boolean notice;
    /** Whether the fingerprint check is switched on (security centre). */
    public static boolean isCheck;
    /** Push registration id sent as tokenId with the account requests. */
    public static String deviceId;

    /** versionName of the installed app. */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /** versionCode of the installed app. */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
