/*
 * Guards features that need a signed-in user. A user stored in the local database counts as logged
 * in; otherwise the login screen is launched, and its result returns to the given fragment's
 * onActivityResult.
 */
package com.fennonor.car.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalbetia.rkserverapi.content.RealmManager;
import com.fennonor.car.activity.UserLoginActivity;

public class LoginManager {

    /**
     * 是否已登录：未登录时由该 Fragment 打开登录页（请求码 91），返回 false。
     */
    public static boolean isLogin(Fragment fragment) {
        if (RealmManager.queryUser(fragment.getActivity()) != null) {
            return true;
        }
        fragment.startActivityForResult(new Intent(fragment.getActivity(), UserLoginActivity.class),
                UserLoginActivity.USER_LOGIN_REQUEST_CODE);
        return false;
    }
}
