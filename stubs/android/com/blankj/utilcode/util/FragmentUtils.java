// PLACEHOLDER until issue 10
package com.blankj.utilcode.util;

public class FragmentUtils {
    public static void removeFragment(android.support.v4.app.Fragment fragment) {
    }
}
