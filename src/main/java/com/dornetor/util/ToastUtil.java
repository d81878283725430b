/*
 * Shows a message as a short toast in one call, with no check of the context or the text.
 */
package com.dornetor.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
