// Stand-in for AndroidUtilCode's LogUtils (not usable beside the support library).
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void eTag(String tag, Object... contents) {
        StringBuilder text = new StringBuilder();
        for (Object content : contents) {
            text.append(content);
        }
        Log.e(tag, text.toString());
    }
}
