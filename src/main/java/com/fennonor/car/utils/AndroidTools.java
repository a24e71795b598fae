// PLACEHOLDER until issue 10
package com.fennonor.car.utils;

public class AndroidTools {
    public static boolean isAppInstalled(android.content.Context context, String packageName) {
        return false;
    }
}
