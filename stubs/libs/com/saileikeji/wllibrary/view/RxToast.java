// Stand-in for wllibrary's RxToast (private library, not served): a short Toast. The app gives it
// no context, so the running application is taken from the framework.
package com.saileikeji.wllibrary.view;

import android.content.Context;
import android.widget.Toast;

public class RxToast {

    public static void showToast(String text) {
        Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
