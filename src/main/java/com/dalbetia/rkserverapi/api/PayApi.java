/*
 * Declares the single account-detail call: the Authorization header is sent as given and Gson
 * decodes the reply into AccountDetail.
 */
package com.dalbetia.rkserverapi.api;

import com.dalbetia.rkserverapi.model.AccountDetail;

import retrofit2.http.GET;
import retrofit2.http.Header;

import rx.Observable;

public interface PayApi {

    // 账户余额和押金
    @GET("/api-pay/v3.1/accounts/detail")
    Observable<AccountDetail> getAccountDetail(@Header("Authorization") String token);
}
