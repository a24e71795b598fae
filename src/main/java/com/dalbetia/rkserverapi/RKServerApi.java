/*
 * Builds Retrofit proxies for the four server interfaces from one shared, lazily created Retrofit.
 * Each get...Api call asks getRetrofit, which reuses the cached instance while its base URL still
 * equals the property. Otherwise it rebuilds the instance with an OkHttp client carrying
 * RKInterceptor, RxJava 1 call adapters and Gson conversion.
 */
package com.dalbetia.rkserverapi;

import android.content.Context;

import com.dalbetia.rkserverapi.api.OrderApi;
import com.dalbetia.rkserverapi.api.PayApi;
import com.dalbetia.rkserverapi.api.UeApi;
import com.dalbetia.rkserverapi.api.UserApi;
import com.dalbetia.rkserverapi.content.RKInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 服务器接口：所有接口共用一个 Retrofit。
 * The server address is the setting "rkserverapi.baseUrl" (a system property), by default this
 * machine.
 */
public class RKServerApi {

    public static final String BASE_URL_PROPERTY = "rkserverapi.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static Retrofit retrofit;

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // A changed property makes the next call rebuild. Retrofit rejects a base URL that does
        // not end in "/" with IllegalArgumentException.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RKInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static UserApi getUserApi(Context context) {
        // The proxy stays bound to the Retrofit current at this call, so one kept across a
        // base-URL change still calls the old address.
        return getRetrofit().create(UserApi.class);
    }

    public static UeApi getUeApi(Context context) {
        return getRetrofit().create(UeApi.class);
    }

    public static OrderApi getOrderApi(Context context) {
        return getRetrofit().create(OrderApi.class);
    }

    public static PayApi getPayApi(Context context) {
        return getRetrofit().create(PayApi.class);
    }
}
