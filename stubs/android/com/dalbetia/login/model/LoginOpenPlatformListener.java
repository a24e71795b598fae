/*
 * Stand-in for the maker's sign-in SDK (see LoginSDK and README.md): what an open-platform sign-in
 * reports.
 */
package com.dalbetia.login.model;

import android.os.Bundle;

public interface LoginOpenPlatformListener {

    void onStart();

    void onError(String msg);

    /** The platform user's profile: nickName, openId, headimgUrl, gender (int), province, city, country. */
    void onComplete(Bundle bundle);
}
