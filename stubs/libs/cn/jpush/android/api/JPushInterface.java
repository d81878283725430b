// Stand-in for JPush's JPushInterface (not served): push is an outside service not rebuilt here,
// so these calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
