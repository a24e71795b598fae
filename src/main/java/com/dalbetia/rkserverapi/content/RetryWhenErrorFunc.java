/*
 * Supplies the notifier for RxJava 1 retryWhen. Each error from the source passes through the
 * inner flatMap, which either starts a token refresh, whose emission makes retryWhen resubscribe,
 * or returns the error, ending the stream.
 */
package com.dalbetia.rkserverapi.content;

import android.content.Context;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.exception.TokenOutError;

import rx.Observable;
import rx.functions.Func1;

/**
 * 请求失败时的重试：token 超时后用本地存储的用户重新登录，保存新的 token，再重试一次。
 * Other errors, and a second token timeout, reach the subscriber unchanged.
 */
public class RetryWhenErrorFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final int MAX_RETRIES = 1;

    private final Context context;

    public RetryWhenErrorFunc(Context context) {
        this.context = context;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        // Called once per subscription, so each subscription gets its own count.
        final int[] retries = {0};
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable error) {
                // && short-circuits, so only a TokenOutError advances the count: the first gives 0
                // < 1 and retries, and the second gives 1 < 1 and is passed on.
                if (error instanceof TokenOutError && retries[0]++ < MAX_RETRIES) {
                    return RKServices.getUserService().refreshToken(context);
                }
                return Observable.error(error);
            }
        });
    }
}
