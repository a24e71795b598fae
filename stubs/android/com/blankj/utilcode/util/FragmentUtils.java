/*
 * Stand-in for FragmentUtils of com.blankj:utilcode (the served 1.30.7 is AndroidX-only; see
 * README.md): removeFragment for a support library Fragment.
 */
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;

public class FragmentUtils {

    /**
     * Removes the fragment through the FragmentManager it is added to.
     */
    public static void removeFragment(Fragment remove) {
        remove.getFragmentManager().beginTransaction().remove(remove).commitAllowingStateLoss();
    }
}
