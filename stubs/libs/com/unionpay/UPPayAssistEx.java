// Stand-in for UnionPay's UPPayAssistEx (not served): the payment plug-in is never present here,
// so startPay answers "plug-in not installed" and nothing is paid.
package com.unionpay;

import android.content.Context;
import android.util.Log;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static boolean installUPPayPlugin(Context context) {
        Log.w("UPPayAssistEx", "UnionPay plug-in can't be installed here");
        return false;
    }
}
