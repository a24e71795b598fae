/*
 * Checked exception carrying a Parcelable login payload, which can therefore be put into an Intent
 * or Bundle as it is.
 */
package com.dalbetia.rkserverapi.exception;

import android.os.Parcelable;

/**
 * 第三方账号尚未绑定手机号：登录信息随错误交给绑定手机号的页面。
 */
public class InactiveError extends Exception {

    private final Parcelable loginInfo;

    public InactiveError(String message, Parcelable loginInfo) {
        super(message);
        this.loginInfo = loginInfo;
    }

    public Parcelable getLoginInfo() {
        return loginInfo;
    }
}
