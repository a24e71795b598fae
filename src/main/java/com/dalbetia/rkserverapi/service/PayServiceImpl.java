/*
 * Reads the account detail through UeServiceImpl.cached. A SERVER read replaces the AccountDetail
 * table with the one fetched object, and a CACHE read answers the stored row.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;

import com.dalbetia.rkserverapi.RKServerApi;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.model.AccountDetail;

import java.util.Collections;

import rx.Observable;

public class PayServiceImpl implements PayService {

    private final UeServiceImpl ueService = new UeServiceImpl();

    /**
     * 获取账户余额和押金
     *
     * @param context 上下文
     * @return 账户详情
     */
    @Override
    public Observable<AccountDetail> getAccountDetail(final Context context, DataSource dataSource) {
        // CACHE returns the first stored row as queried, without the Gson copy that cachedOne
        // makes; an empty table gives null.
        return ueService.cached(context, dataSource, token -> RKServerApi.getPayApi(context).getAccountDetail(token),
                Collections::singletonList, AccountDetail.class, details -> details.isEmpty() ? null : details.get(0));
    }
}
