package com.dornetor.ui.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class FingerprintUtil {

    /**
     * Opens the system's security settings, where fingerprints are enrolled.
     */
    public static void openFingerPrintSettingPage(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}
