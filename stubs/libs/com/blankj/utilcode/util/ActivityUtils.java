// Stand-in for AndroidUtilCode's ActivityUtils (not usable beside the support library): starts an
// activity from the application.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Intent intent = new Intent(Utils.getApp(), clz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
