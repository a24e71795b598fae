/*
 * Tags every request with a firm header and turns an HTTP 401 reply into a TokenOutError instead
 * of returning it.
 */
package com.dalbetia.rkserverapi.content;

import android.util.Base64;

import com.dalbetia.rkserverapi.exception.TokenOutError;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通用的请求拦截器
 */
public class RKInterceptor implements Interceptor {

    public static final int HTTP_CODE_TOKEN_OUT = 401;  // token过期

    public static final String FIRM_FIELD = "firm";
    public static final String FIRM_VALUE = "ddd";

    @Override
    public Response intercept(Chain chain) throws IOException {

        // NO_WRAP keeps the encoded value free of line breaks, which a header value cannot hold.
        String encodeStr = Base64.encodeToString(FIRM_VALUE.getBytes(), Base64.NO_WRAP);
        Request newRequest = chain.request()
                .newBuilder()
                .addHeader(FIRM_FIELD, encodeStr)
                .build();
        Response originalResponse = chain.proceed(newRequest);

        if (originalResponse.code() == HTTP_CODE_TOKEN_OUT) {
            // Closing first releases the connection and body, since the response is dropped once
            // the error is thrown.
            originalResponse.close();
            throw new TokenOutError("token超时");
        }
        return originalResponse;
    }

}
