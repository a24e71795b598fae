/*
 * Reads and writes boolean flags in the library's private SharedPreferences file, which each call
 * looks up again from the given Context.
 */
package com.dalbetia.rkserverapi.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static final String PREFERENCE_NAME = "rkserverapi";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getPrefBoolean already sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
