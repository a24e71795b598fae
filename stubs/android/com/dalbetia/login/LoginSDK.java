// PLACEHOLDER until issue 7
package com.dalbetia.login;

import com.dalbetia.login.model.LoginOpenPlatformListener;
import com.dalbetia.login.model.SHARE_MEDIA;

public class LoginSDK {
    public void init(android.app.Activity activity) {
    }
    public void login(SHARE_MEDIA media, LoginOpenPlatformListener listener) {
    }
    public void release() {
    }
}
