package com.dalbetia.rkserverapi.service;

import android.content.Context;
import android.text.TextUtils;

import com.dalbetia.rkserverapi.RKServerApi;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.content.RetryWhenErrorFunc;
import com.dalbetia.rkserverapi.exception.UnLoginError;
import com.dalbetia.rkserverapi.model.AccountDetail;
import com.dalbetia.rkserverapi.po.User;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayServiceImpl implements PayService {

    private final OrderServiceImpl orderService = new OrderServiceImpl();

    /**
     * 获取账户余额和押金
     *
     * @param context 上下文
     * @return 账户详情
     */
    @Override
    public Observable<AccountDetail> getAccountDetail(final Context context, DataSource dataSource) {
        switch (dataSource) {
            case SERVER:
                return orderService.getSessionId(context).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<String, Observable<AccountDetail>>() {
                            @Override
                            public Observable<AccountDetail> call(String s) {
                                return RKServerApi.getPayApi(context).getAccountDetail(s);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<AccountDetail, Observable<AccountDetail>>() {
                            @Override
                            public Observable<AccountDetail> call(AccountDetail accountDetail) {
                                //更新数据库
                                RealmManager.deleteAll(context, AccountDetail.class);
                                if (accountDetail != null) {
                                    RealmManager.insert(context, Collections.singletonList(accountDetail));
                                }
                                return Observable.just(accountDetail);
                            }
                        })
                        .retryWhen(new RetryWhenErrorFunc(context));

            case CACHE:
                return Observable.create(new Observable.OnSubscribe<AccountDetail>() {
                    @Override
                    public void call(Subscriber<? super AccountDetail> subscriber) {
                        User loginUser = RealmManager.queryUser(context);
                        if (loginUser != null && !TextUtils.isEmpty(loginUser.getUserId())) {
                            List<AccountDetail> details = RealmManager.queryAll(context, AccountDetail.class);
                            subscriber.onNext(details.isEmpty() ? null : details.get(0));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new UnLoginError("用户未登录"));
                        }
                    }
                });
            default:
                return Observable.empty();
        }
    }
}
