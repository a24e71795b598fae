package com.dalbetia.rkserverapi.service;

import android.content.Context;

import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.model.AccountDetail;

import rx.Observable;

/**
 * Account calls for the signed-in user. DataSource chooses between the server and the local
 * Realm copy.
 */
public interface PayService {

    //获取账户余额和押金
    Observable<AccountDetail> getAccountDetail(Context context, DataSource dataSource);

}
