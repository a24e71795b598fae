/*
 * Adds no members, so using it in retryWhen behaves exactly like its parent, with the same single
 * retry.
 */
package com.dalbetia.rkserverapi.content;

import android.content.Context;

/**
 * 重新登录后重试：token 超时后用本地存储的用户重新登录，再重试一次，与 RetryWhenErrorFunc 相同。
 */
public class ReLoginFunc extends RetryWhenErrorFunc {

    public ReLoginFunc(Context context) {
        super(context);
    }
}
