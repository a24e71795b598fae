/*
 * Stand-in for JPush's push service API (cn.jpush.android.api.JPushInterface), which cannot be had
 * here: see README.md. There is no push server; setAlias keeps the alias in the app's
 * SharedPreferences "jpush" under "alias", where the last one set can be read.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Ignores sequence and reports nothing back, unlike JPush, which reports the outcome to a
     * JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
