/*
 * Stores the serial number of the selected device in a private SharedPreferences file, so the
 * choice survives app restarts.
 */
package com.fennonor.car.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前选中的设备
 */
public class UePreferenceUtils {

    private static final String PREFERENCE_NAME = "ue";
    private static final String KEY_SELECTED_UE_SN = "selectedUeSn";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSelectedUeSn(Context context) {
        // Returns an empty string rather than null when nothing has been selected yet.
        return getPreferences(context).getString(KEY_SELECTED_UE_SN, "");
    }

    public static void setSelectedUeSn(Context context, String ueSn) {
        // apply writes to disk in the background, but a read made right afterwards already sees
        // the new value.
        getPreferences(context).edit().putString(KEY_SELECTED_UE_SN, ueSn).apply();
    }
}
