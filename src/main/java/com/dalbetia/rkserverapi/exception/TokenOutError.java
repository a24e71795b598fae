/*
 * Extends IOException so it can be thrown from an OkHttp interceptor, whose intercept method
 * declares only IOException.
 */
package com.dalbetia.rkserverapi.exception;

import java.io.IOException;

/**
 * token超时：服务器以 HTTP 401 拒绝了请求。
 */
public class TokenOutError extends IOException {

    public TokenOutError(String message) {
        super(message);
    }
}
