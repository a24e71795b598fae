/*
 * Stand-in for the maker's sign-in SDK (com.dalbetia.login), which cannot be had here: see
 * README.md. There is no open platform to authorize with: the signed-in platform user is the
 * setting "loginsdk.openId" (a system property a run or test provides) with its profile in
 * "loginsdk.nickName", "loginsdk.headimgUrl", "loginsdk.gender", "loginsdk.province",
 * "loginsdk.city" and "loginsdk.country". Without an openId the authorization fails.
 */
package com.dalbetia.login;

import android.app.Activity;
import android.os.Bundle;

import com.dalbetia.login.model.LoginOpenPlatformListener;
import com.dalbetia.login.model.SHARE_MEDIA;

public class LoginSDK {

    private static final String[] PROFILE = {"nickName", "headimgUrl", "province", "city", "country"};

    public void init(Activity activity) {
    }

    public void login(SHARE_MEDIA media, LoginOpenPlatformListener listener) {
        listener.onStart();
        String openId = System.getProperty("loginsdk.openId");
        if (openId == null) {
            listener.onError("授权失败");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        for (String key : PROFILE) {
            bundle.putString(key, System.getProperty("loginsdk." + key));
        }
        bundle.putInt("gender", Integer.parseInt(System.getProperty("loginsdk.gender", "0")));
        listener.onComplete(bundle);
    }

    public void release() {
    }
}
