/*
 * Implements OrderService with RxJava pipelines built on the stored login and a local Realm cache.
 * Authenticated calls start from getSessionId, which reads the logged-in user's token from the
 * database, and flatMap then hands that token to the order API. In each list query the SERVER
 * branch replaces the matching cached table with the server response and re-emits it. The CACHE
 * branch rebuilds a response object from that table, so it returns whatever the last SERVER fetch
 * stored. Nothing runs until an Observable is subscribed.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;
import android.text.TextUtils;

import com.dalbetia.rkserverapi.RKServerApi;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.content.ReLoginFunc;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.content.RetryWhenErrorFunc;
import com.dalbetia.rkserverapi.exception.UnLoginError;
import com.dalbetia.rkserverapi.model.City;
import com.dalbetia.rkserverapi.po.Category;
import com.dalbetia.rkserverapi.po.SimChargeOrder;
import com.dalbetia.rkserverapi.po.SimChargeProduct;
import com.dalbetia.rkserverapi.po.User;
import com.dalbetia.rkserverapi.resp.CategoryPage;
import com.dalbetia.rkserverapi.resp.CategoryResp;
import com.dalbetia.rkserverapi.resp.SimChargeOrderResp;
import com.dalbetia.rkserverapi.resp.SimChargeProductResp;
import com.dalbetia.rkserverapi.resp.TradePaymentOrder;
import com.dalbetia.rkserverapi.resp.TradePaymentOrderResp;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no fields: each method builds a new Observable per call, and all shared state lives in the
 * Realm database reached through RealmManager.
 */
public class OrderServiceImpl implements OrderService {

    /**
     * 从数据库中获取登录用户存储的SID
     *
     * @param context 上下文
     * @return sid
     */
    public Observable<String> getSessionId(final Context context) {
        // Observable.create defers the query until subscription, so the token is read fresh each
        // time the chain is subscribed, including each resubscription made by a retryWhen further
        // down.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                User loginUser = RealmManager.queryUser(context);
                // Only a missing user fails here; unlike the CACHE branches below, an empty user
                // id is not checked, and the token is emitted as stored even when it is null or
                // empty.
                if (loginUser != null) {
                    subscriber.onNext(loginUser.getToken());
                    subscriber.onCompleted();
                } else {
                    // onError ends the sequence without any onNext, so the following flatMap never
                    // calls the API and the error goes to the subscriber or to the retry function.
                    subscriber.onError(new UnLoginError("用户未登录"));
                }
            }
        });
    }

    /**
     * 获取SIM时段套餐包列表
     *
     * @param context 上下文
     * @return 所有的充值产品列表
     */
    @Override
    public Observable<SimChargeProductResp> getSimChargeProducts(final Context context, DataSource dataSource) {
        // A null dataSource throws NullPointerException at this enum switch; any constant other
        // than SERVER or CACHE falls to default.
        switch (dataSource) {
            case SERVER:
                // subscribeOn puts the token query and the request on the io scheduler, and each
                // observeOn keeps the later steps on io too, so a subscriber that must run on the
                // main thread has to add its own observeOn.
                return getSessionId(context).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<String, Observable<SimChargeProductResp>>() {
                            @Override
                            public Observable<SimChargeProductResp> call(String s) {
                                // The token emitted by getSessionId is the only credential passed
                                // with this request.
                                return RKServerApi.getOrderApi(context).getSimChargeProducts(s);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<SimChargeProductResp, Observable<SimChargeProductResp>>() {
                            @Override
                            public Observable<SimChargeProductResp> call(SimChargeProductResp resp) {
                                //更新数据库
                                RealmManager.deleteAll(context, SimChargeProduct.class);
                                // The table is cleared before this check, so a null response or an
                                // empty list leaves no cached products; a server list of 3
                                // products replaces whatever was cached with exactly those 3.
                                if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
                                    RealmManager.insert(context, resp.getList());
                                }
                                // Re-emits the server response itself rather than re-reading the
                                // cache; the retryWhen that follows resubscribes the whole chain
                                // from getSessionId whenever its function signals a retry,
                                // repeating the token read, the request and the cache replacement.
                                return Observable.just(resp);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .retryWhen(new RetryWhenErrorFunc(context));

            // No scheduler is applied in this branch, so the Realm reads run on whichever thread
            // subscribes.
            case CACHE:
                return Observable.create(new Observable.OnSubscribe<SimChargeProductResp>() {
                    @Override
                    public void call(Subscriber<? super SimChargeProductResp> subscriber) {
                        User loginUser = RealmManager.queryUser(context);
                        // Requires both a stored user and a non-empty user id before reading the
                        // cache, a stricter check than getSessionId makes.
                        if (loginUser != null && !TextUtils.isEmpty(loginUser.getUserId())) {
                            List<SimChargeProduct> products = RealmManager.queryAll(context, SimChargeProduct.class);
                            SimChargeProductResp resp = new SimChargeProductResp();
                            // Wraps the cached rows in a new response of the same type the server
                            // returns, so callers can handle SERVER and CACHE results alike.
                            resp.setList(products);
                            subscriber.onNext(resp);
                            subscriber.onCompleted();

                        } else {
                            subscriber.onError(new UnLoginError("用户未登录"));
                        }
                    }
                });
            // Completes at once without emitting any value.
            default:
                return Observable.empty();
        }

    }

    /**
     * 创建充值订单
     *
     * @param context 上下文
     * @param order   充值订单
     * @return ResponseBody
     */
    @Override
    public Observable<Response<ResponseBody>> createSimChargeOrder(final Context context, final SimChargeOrder order) {
        // The result is neither cached nor retried: the raw Retrofit Response is passed through,
        // so the caller must check its status and body.
        return getSessionId(context).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<Response<ResponseBody>>>() {
                    @Override
                    public Observable<Response<ResponseBody>> call(final String s) {
                        // order is captured by the anonymous function and sent as given together
                        // with the token.
                        return RKServerApi.getOrderApi(context).createSimChargeOrder(s, order);
                    }
                });
    }

    /**
     * 获取充值订单列表
     *
     * @param context 上下文
     * @return 充值列表
     */
    @Override
    public Observable<SimChargeOrderResp> getSimChargeOrders(final Context context, DataSource dataSource) {
        // Same SERVER and CACHE scheme as getSimChargeProducts, applied to the SimChargeOrder
        // table.
        switch (dataSource) {
            case SERVER:
                return getSessionId(context).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<String, Observable<SimChargeOrderResp>>() {
                            @Override
                            public Observable<SimChargeOrderResp> call(String s) {
                                // The fixed arguments 1 and 999 are passed and no later page is
                                // requested, so the cache only ever holds what this single
                                // response lists.
                                return RKServerApi.getOrderApi(context).getSimChargeOrders(s, 1, 999);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<SimChargeOrderResp, Observable<SimChargeOrderResp>>() {
                            @Override
                            public Observable<SimChargeOrderResp> call(SimChargeOrderResp resp) {
                                //更新数据库
                                RealmManager.deleteAll(context, SimChargeOrder.class);
                                // As with products, the table is already empty here, so a response
                                // without orders leaves no cached orders.
                                if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
                                    RealmManager.insert(context, resp.getList());
                                }
                                return Observable.just(resp);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .retryWhen(new RetryWhenErrorFunc(context));

            case CACHE:
                return Observable.create(new Observable.OnSubscribe<SimChargeOrderResp>() {
                    @Override
                    public void call(Subscriber<? super SimChargeOrderResp> subscriber) {
                        User loginUser = RealmManager.queryUser(context);
                        if (loginUser != null && !TextUtils.isEmpty(loginUser.getUserId())) {
                            List<SimChargeOrder> orders = RealmManager.queryAll(context, SimChargeOrder.class);
                            SimChargeOrderResp resp = new SimChargeOrderResp();
                            resp.setList(orders);
                            subscriber.onNext(resp);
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

    /**
     * 获取配件和增值服务的的订单列表
     *
     * @param context       上下文
     * @param statusExclude 需要排除的订单状态
     * @return 订单列表
     */
    @Override
    public Observable<TradePaymentOrderResp> getTradePaymentOrders(final Context context, final String statusExclude, DataSource dataSource) {
        switch (dataSource) {
            case SERVER:
                // Same scheme again, this time on the TradePaymentOrder table; statusExclude is
                // used only by the SERVER request.
                return getSessionId(context).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<String, Observable<TradePaymentOrderResp>>() {
                            @Override
                            public Observable<TradePaymentOrderResp> call(String s) {
                                // statusExclude is forwarded as given with the fixed 1 and 999;
                                // the CACHE branch takes no statusExclude and returns every row
                                // the last SERVER fetch stored, whatever exclusion that fetch
                                // used.
                                return RKServerApi.getOrderApi(context).getTradePaymentOrders(s, statusExclude, 1, 999);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<TradePaymentOrderResp, Observable<TradePaymentOrderResp>>() {
                            @Override
                            public Observable<TradePaymentOrderResp> call(TradePaymentOrderResp resp) {
                                // The table is cleared whether or not the response carries a list,
                                // as in the other SERVER branches.
                                RealmManager.deleteAll(context, TradePaymentOrder.class);
                                if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
                                    RealmManager.insert(context, resp.getList());
                                }
                                return Observable.just(resp);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .retryWhen(new RetryWhenErrorFunc(context));

            case CACHE:
                return Observable.create(new Observable.OnSubscribe<TradePaymentOrderResp>() {
                    @Override
                    public void call(Subscriber<? super TradePaymentOrderResp> subscriber) {
                        User loginUser = RealmManager.queryUser(context);
                        if (loginUser != null && !TextUtils.isEmpty(loginUser.getUserId())) {
                            List<TradePaymentOrder> orders = RealmManager.queryAll(context, TradePaymentOrder.class);
                            TradePaymentOrderResp resp = new TradePaymentOrderResp();
                            resp.setList(orders);
                            subscriber.onNext(resp);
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

    /**
     * 获取充值产品的类型
     *
     * @param context 上下文
     * @return 充值产品的列表
     */
    @Override
    public Observable<CategoryResp> getCategories(final Context context, DataSource dataSource) {
        switch (dataSource) {
            case SERVER:
                // Categories are fetched without getSessionId, so no token is sent and no login is
                // needed; this branch also has no retryWhen, so a failed request goes straight to
                // the subscriber as an error.
                return RKServerApi.getOrderApi(context).getCategories(1, 999)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<CategoryResp, Observable<CategoryResp>>() {
                            @Override
                            public Observable<CategoryResp> call(CategoryResp resp) {
                                RealmManager.deleteAll(context, Category.class);
                                // Categories sit one level deeper, under resp.getPage(), so both
                                // the page and its list are checked before inserting.
                                if (resp != null
                                        && resp.getPage() != null
                                        && resp.getPage().getList() != null
                                        && resp.getPage().getList().size() > 0) {
                                    RealmManager.insert(context, resp.getPage().getList());
                                }
                                return Observable.just(resp);
                            }
                        });
            // No login check is made here: cached categories are returned to any subscriber.
            case CACHE:
                return Observable.create(new Observable.OnSubscribe<CategoryResp>() {
                    @Override
                    public void call(Subscriber<? super CategoryResp> subscriber) {
                        List<Category> categories = RealmManager.queryAll(context, Category.class);
                        CategoryResp resp = new CategoryResp();
                        // A new CategoryPage is built so the cached result has the same nesting as
                        // the server response.
                        CategoryPage page = new CategoryPage();
                        page.setList(categories);
                        resp.setPage(page);
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    }
                });
            default:
                return Observable.empty();
        }

    }

    /**
     * 获取所有的开通省会城市
     *
     * @param context 上下文
     */
    @Override
    public Observable<List<City>> getCities(final Context context) {
        // No subscribeOn is applied, so the token read and the request start on the subscribing
        // thread; retryWhen uses ReLoginFunc instead of RetryWhenErrorFunc, and the city list is
        // never cached.
        return getSessionId(context)
                .flatMap(new Func1<String, Observable<List<City>>>() {
                    @Override
                    public Observable<List<City>> call(String s) {
                        return RKServerApi.getOrderApi(context).getCities(s);
                    }
                })
                .retryWhen(new ReLoginFunc(context));
    }

}
