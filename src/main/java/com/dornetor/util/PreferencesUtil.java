package com.dornetor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store over one SharedPreferences file. init must run before any other call;
 * putString changes are written out by commit.
 */
public class PreferencesUtil {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        // "kindling": SyssettingActivity reads the login's "userid" from this file through SPUtils.
        SharedPreferences current = context.getApplicationContext().getSharedPreferences("kindling", Context.MODE_PRIVATE);
        // The same file gives the same object, so puts not yet committed are kept.
        if (current != preferences) {
            preferences = current;
            editor = current.edit();
        }
    }

    /**
     * The stored value, or an empty string when the key is absent.
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
    }

    public static boolean commit() {
        return editor.commit();
    }

    /**
     * Removes every stored value and writes that out at once.
     */
    public static void clear() {
        editor.clear().commit();
    }
}
