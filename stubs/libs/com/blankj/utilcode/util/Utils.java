// Stand-in for AndroidUtilCode's com.blankj.utilcode.util (served only on AndroidX, which can't run
// beside the support library here): the application these helpers work on.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private Utils() {
    }

    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
