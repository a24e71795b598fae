/*
 * Client for the UE, e-bike and ride-statistics server calls. Every request goes through
 * authorized, which gets a session token from OrderServiceImpl on the io scheduler and hands it to
 * a UeApi lambda; fetch adds RetryWhenErrorFunc on top. Calls that take a DataSource go through
 * cached, where SERVER overwrites one Realm table with the rows of the answer and CACHE later
 * rebuilds the answer from that table. Server models and Realm rows are converted with a shared
 * Gson round trip. Calls that return a raw Response skip the retry and leave the HTTP status to
 * the caller.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;
import android.text.TextUtils;

import com.dalbetia.rkserverapi.RKServerApi;
import com.dalbetia.rkserverapi.api.UeApi;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.content.RetryWhenErrorFunc;
import com.dalbetia.rkserverapi.exception.UnLoginError;
import com.dalbetia.rkserverapi.model.EbikeInfo;
import com.dalbetia.rkserverapi.model.MilesStatistics;
import com.dalbetia.rkserverapi.model.Order;
import com.dalbetia.rkserverapi.model.PowerStatistics;
import com.dalbetia.rkserverapi.model.Product;
import com.dalbetia.rkserverapi.model.RideDayStatistic;
import com.dalbetia.rkserverapi.model.RideMilesStatistic;
import com.dalbetia.rkserverapi.model.RideSpeedStatistic;
import com.dalbetia.rkserverapi.model.SpeedStatistics;
import com.dalbetia.rkserverapi.model.UploadCarVersion;
import com.dalbetia.rkserverapi.model.UsedTimeStatistics;
import com.dalbetia.rkserverapi.po.RideDayStatisticDB;
import com.dalbetia.rkserverapi.po.RideMilesDB;
import com.dalbetia.rkserverapi.po.RideRecordDB;
import com.dalbetia.rkserverapi.po.RideSpeedDB;
import com.dalbetia.rkserverapi.po.TodayPowerStatistics;
import com.dalbetia.rkserverapi.po.TodaySpeedStatistics;
import com.dalbetia.rkserverapi.po.User;
import com.dalbetia.rkserverapi.po.UserRideSpeed;
import com.dalbetia.rkserverapi.po.UserRideStatistics;
import com.dalbetia.rkserverapi.resp.AuthCodeResp;
import com.dalbetia.rkserverapi.resp.BaseResp;
import com.dalbetia.rkserverapi.resp.CarFaultResp;
import com.dalbetia.rkserverapi.resp.CarInfoResp;
import com.dalbetia.rkserverapi.resp.CarVersionInfoResp;
import com.dalbetia.rkserverapi.resp.DataUnitInfoResp;
import com.dalbetia.rkserverapi.resp.GetEbikesResp;
import com.dalbetia.rkserverapi.resp.RideRecordDetailResp;
import com.dalbetia.rkserverapi.resp.RideRecordResp;
import com.dalbetia.rkserverapi.resp.TodayRideStatisticsResp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UeServiceImpl implements UeService {

    /**
     * Shared by every convert call, across the io threads that the chains run on.
     */
    private static final Gson GSON = new Gson();

    /**
     * Source of the session token; each UeServiceImpl, including the one PayServiceImpl creates,
     * has its own.
     */
    private final OrderServiceImpl orderService = new OrderServiceImpl();

    /**
     * Called inside each request lambda, so the UeApi is looked up at subscription time, once the
     * token is known.
     */
    private static UeApi api(Context context) {
        return RKServerApi.getUeApi(context);
    }

    /**
     * 用登录用户的 token 发送请求；token 在订阅时读取，没有登录用户时为 UnLoginError。
     * Raw responses are not retried, as OrderServiceImpl.createSimChargeOrder.
     */
    <T> Observable<T> authorized(final Context context, Func1<String, Observable<T>> request) {
        // subscribeOn moves the token lookup onto io, and observeOn makes the request lambda run
        // on io as well; nothing here moves results back to the caller's thread.
        return orderService.getSessionId(context).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(request);
    }

    /**
     * 从服务器获取：token 超时后重新登录再试一次。
     */
    <T> Observable<T> fetch(final Context context, Func1<String, Observable<T>> request) {
        // retryWhen wraps the whole authorized chain, so a retry reads the token again before it
        // resends the request.
        return authorized(context, request).retryWhen(new RetryWhenErrorFunc(context));
    }

    /**
     * SERVER fetches, replaces the table with the rows of the answer and emits the answer; CACHE
     * builds the answer from the stored rows, for a signed-in user, as in OrderServiceImpl.
     *
     * @param rows   the part of the answer that is stored, one row a list element
     * @param answer the answer made again from the stored rows
     */
    <T, D extends RealmModel> Observable<T> cached(final Context context, DataSource dataSource,
                                                          Func1<String, Observable<T>> request, final Func1<T, List<?>> rows,
                                                          final Class<D> table, final Func1<List<D>, T> answer) {
        // Switching on a null dataSource throws NullPointerException at call time, before any
        // Observable exists.
        switch (dataSource) {
            case SERVER:
                return authorized(context, request)
                        .flatMap(resp -> {
                            //更新数据库
                            RealmManager.deleteAll(context, table);
                            // The table has already been cleared at this point, so a null answer
                            // or an empty list leaves it empty. A later CACHE read then finds no
                            // rows: cachedOne answers null and cachedList answers an empty list.
                            List<?> list = resp == null ? null : rows.call(resp);
                            if (list != null && list.size() > 0) {
                                // Stored rows are Gson copies of the answer's elements, rebuilt as
                                // a List of table, with fields matched by name and unmatched ones
                                // dropped. For example, a TodayRideStatisticsResp becomes one
                                // UserRideStatistics row with its five values, and its error is
                                // not kept.
                                RealmManager.insert(context, UeServiceImpl.<List<D>>convert(list, TypeToken.getParameterized(List.class, table).getType()));
                            }
                            // The emitted value is the server object itself, not the stored copy.
                            return Observable.just(resp);
                        })
                        .retryWhen(new RetryWhenErrorFunc(context));
            // CACHE never calls the server; the login check and the query run on whatever thread
            // subscribes, because no subscribeOn is applied here.
            case CACHE:
                return Observable.create(subscriber -> {
                    User loginUser = RealmManager.queryUser(context);
                    // A stored user with an empty userId fails the same way as having no user at
                    // all.
                    if (loginUser != null && !TextUtils.isEmpty(loginUser.getUserId())) {
                        // answer receives every row of the table; any filtering, such as by UE in
                        // getRideRecord, happens inside it.
                        subscriber.onNext(answer.call(RealmManager.queryAll(context, table)));
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new UnLoginError("用户未登录"));
                    }
                });
            default:
                // Any other DataSource value completes at once without emitting anything.
                return Observable.empty();
        }
    }

    /** A list answer of element type E, cached in table. */
    private <E, D extends RealmModel> Observable<List<E>> cachedList(Context context, DataSource dataSource,
                                                                    Func1<String, Observable<List<E>>> request,
                                                                    Class<D> table, final Type listType) {
        // The list answer is itself the rows; CACHE Gson-copies the stored rows back to listType,
        // for example UserRideSpeed rows into a List of SpeedStatistics.
        return cached(context, dataSource, request, resp -> resp, table, stored -> convert(stored, listType));
    }

    /** A one-object answer, cached as one row of table; the cache without a row answers null. */
    private <T, D extends RealmModel> Observable<T> cachedOne(Context context, DataSource dataSource,
                                                             Func1<String, Observable<T>> request, Class<D> table, final Type type) {
        // The single answer object becomes a one-row list; CACHE copies row 0 back to type and
        // ignores any further rows.
        return cached(context, dataSource, request, resp -> Collections.singletonList(resp), table,
                stored -> stored.isEmpty() ? null : convert(stored.get(0), type));
    }

    /**
     * Copies between unrelated classes by field name through a JSON tree; the cast to R is
     * unchecked, so a wrong type fails only where the result is used.
     */
    private static <R> R convert(Object from, Type type) {
        return GSON.fromJson(GSON.toJsonTree(from), type);
    }

    //车稳增值服务
    @Override
    public Observable<CarInfoResp> getCarInfo(final Context context, final String ueId) {
        // fetch is used for one-off reads, and nothing is written to Realm.
        return fetch(context, s -> api(context).getCarInfo(s, ueId));
    }

    @Override
    public Observable<CarFaultResp> getCarFault(final Context context, final String ueId) {
        return fetch(context, s -> api(context).getCarFault(s, ueId));
    }

    @Override
    public Observable<Response<ResponseBody>> search(final Context context, final String ueId) {
        // Raw response: a non-2xx status arrives as a normal item, so the caller must check it,
        // for example with ErrorResp.
        return authorized(context, s -> api(context).search(s, ueId));
    }

    @Override
    public Observable<Response<ResponseBody>> bindUe(final Context context, final String ueId, final String bindCode) {
        return authorized(context, s -> api(context).bindUe(s, ueId, bindCode));
    }

    //电单车服务
    @Override
    public Observable<Response<ResponseBody>> addUserEbike(final Context context, final String ueId, final String ebikeCode) {
        return authorized(context, s -> api(context).addUserEbike(s, ueId, ebikeCode));
    }

    @Override
    public Observable<Response<ResponseBody>> endEbike(final Context context, final String ueId, final String orderCode) {
        return authorized(context, s -> api(context).endEbike(s, ueId, orderCode));
    }

    @Override
    public Observable<Response<ResponseBody>> replaceEbike(final Context context, final String ueId, final String oldEbikeCode, final String newEbikeCode) {
        return authorized(context, s -> api(context).replaceEbike(s, ueId, oldEbikeCode, newEbikeCode));
    }

    @Override
    public Observable<GetEbikesResp> getEbikes(final Context context, final String longitude, final String latitude,
                                               final String pageNum, final String pageSize, final Boolean hasEbike,
                                               final Boolean isOnline, final String sortType, final String sortOrder) {
        // Each page is a separate fetch with its own pageNum, and no page is cached.
        return fetch(context, s -> api(context).getEbikes(s, longitude, latitude, pageNum, pageSize, hasEbike, isOnline, sortType, sortOrder));
    }

    @Override
    public Observable<Order> getOrder(final Context context, final String ueId) {
        return fetch(context, s -> api(context).getOrder(s, ueId));
    }

    @Override
    public Observable<EbikeInfo> getEbikeInfo(final Context context, final String ueId) {
        return fetch(context, s -> api(context).getEbikeInfo(s, ueId));
    }

    @Override
    public Observable<Product> getProductInfo(final Context context, final String ueSn) {
        return fetch(context, s -> api(context).getProductInfo(s, ueSn));
    }

    //UE服务
    @Override
    public Observable<BaseResp> deleteUe(Context context, String ueId) {
        // Unlike the raw-response commands, this change goes through fetch, so a token error
        // resends it after re-login.
        return fetch(context, s -> api(context).deleteUe(s, ueId));
    }

    @Override
    public Observable<CarVersionInfoResp> getCarVersionInfo(Context context, String ueId) {
        return fetch(context, s -> api(context).getCarVersionInfo(s, ueId));
    }

    @Override
    public Observable<BaseResp> uploadCarVersion(Context context, String ueId, UploadCarVersion uploadCarVersion) {
        return fetch(context, s -> api(context).uploadCarVersion(s, ueId, uploadCarVersion));
    }

    @Override
    public Observable<BaseResp> setServiceStatus(Context context, String ueId, String serviceType, int isCarService) {
        return fetch(context, s -> api(context).setServiceStatus(s, ueId, serviceType, isCarService));
    }

    /**
     * CACHE answers the stored records of this UE (those of the last SERVER call).
     */
    @Override
    public Observable<RideRecordResp> getRideRecord(Context context, String ueId, String limitDate, String limit, String action, DataSource dataSource) {
        // ueId, limitDate, limit and action shape the server answer, but every SERVER call still
        // clears all stored records, for every UE.
        return cached(context, dataSource, s -> api(context).getRideRecord(s, ueId, limitDate, limit, action),
                RideRecordResp::getList, RideRecordDB.class, stored -> {
                    // Example: a SERVER read for UE A followed by a CACHE read for UE B gives an
                    // empty list, because only A's rows remain. TextUtils.equals also matches a
                    // null ueId to rows whose ueSn is null.
                    List<RideRecordDB> records = new ArrayList<>();
                    for (RideRecordDB record : stored) {
                        if (TextUtils.equals(ueId, record.getUeSn())) {
                            records.add(record);
                        }
                    }
                    RideRecordResp resp = new RideRecordResp();
                    resp.setList(records);
                    return resp;
                });
    }

    @Override
    public Observable<DataUnitInfoResp> getDataUnitInfo(Context context, String ueId) {
        return fetch(context, s -> api(context).getDataUnitInfo(s, ueId));
    }

    @Override
    public Observable<RideRecordDetailResp> getRideRecordDetail(Context context, String ueId, String date, String keyTime) {
        // Detail reads are always live and keep no cached copy.
        return fetch(context, s -> api(context).getRideRecordDetail(s, ueId, date, keyTime));
    }

    @Override
    public Observable<RealmList<UsedTimeStatistics>> getDayUsedTimeStatistics(Context context, DataSource dataSource) {
        // The model class is itself the table; SERVER stores Gson copies of the list, and CACHE
        // wraps the queried rows in a new RealmList.
        return cached(context, dataSource, s -> api(context).getDayUsedTimeStatistics(s), resp -> resp,
                UsedTimeStatistics.class, RealmList::new);
    }

    @Override
    public Observable<RealmList<MilesStatistics>> getDayMilesStatistics(Context context, DataSource dataSource) {
        // Same pattern as getDayUsedTimeStatistics, with MilesStatistics serving as both the
        // answer element and the table.
        return cached(context, dataSource, s -> api(context).getDayMilesStatistics(s), resp -> resp,
                MilesStatistics.class, RealmList::new);
    }

    @Override
    public Observable<RealmList<PowerStatistics>> getDayPowerStatistics(Context context, DataSource dataSource) {
        // Same pattern again, with PowerStatistics as both the element and the table.
        return cached(context, dataSource, s -> api(context).getDayPowerStatistics(s), resp -> resp,
                PowerStatistics.class, RealmList::new);
    }

    @Override
    public Observable<List<SpeedStatistics>> getDaySpeedStatistics(Context context, DataSource dataSource) {
        // Speed entries are stored as UserRideSpeed rows, so only their date and maxSpeed fields
        // survive the round trip.
        return cachedList(context, dataSource, s -> api(context).getDaySpeedStatistics(s), UserRideSpeed.class,
                new TypeToken<List<SpeedStatistics>>() { }.getType());
    }

    @Override
    public Observable<TodayRideStatisticsResp> getTodayRideStatistics(Context context, DataSource dataSource) {
        // The error of the server answer is never stored, so a CACHE answer always has a null
        // error.
        return cachedOne(context, dataSource, s -> api(context).getTodayRideStatistics(s), UserRideStatistics.class,
                TodayRideStatisticsResp.class);
    }

    @Override
    public Observable<List<TodayPowerStatistics>> getTodayPowerStatistics(Context context, DataSource dataSource) {
        // CACHE hands back the queried rows themselves, without a Gson copy.
        return cached(context, dataSource, s -> api(context).getTodayPowerStatistics(s), resp -> resp,
                TodayPowerStatistics.class, stored -> stored);
    }

    @Override
    public Observable<List<TodaySpeedStatistics>> getTodaySpeedStatistics(Context context, DataSource dataSource) {
        // CACHE likewise returns the stored TodaySpeedStatistics rows exactly as queried.
        return cached(context, dataSource, s -> api(context).getTodaySpeedStatistics(s), resp -> resp,
                TodaySpeedStatistics.class, stored -> stored);
    }

    @Override
    public Observable<RideDayStatistic> rideDayStatistic(Context context, DataSource dataSource) {
        // One RideDayStatistic is kept as one RideDayStatisticDB row, and the CACHE read copies it
        // back by field name.
        return cachedOne(context, dataSource, s -> api(context).rideDayStatistic(s), RideDayStatisticDB.class,
                RideDayStatistic.class);
    }

    @Override
    public Observable<List<RideMilesStatistic>> rideMilesStatistic(Context context, DataSource dataSource) {
        // RideMilesDB rows back this list, and fields carry over by name in both directions.
        return cachedList(context, dataSource, s -> api(context).rideMilesStatistic(s), RideMilesDB.class,
                new TypeToken<List<RideMilesStatistic>>() { }.getType());
    }

    @Override
    public Observable<List<RideSpeedStatistic>> rideSpeedStatistic(Context context, DataSource dataSource) {
        // RideSpeedDB rows back this list, and the whole table is replaced on each SERVER read.
        return cachedList(context, dataSource, s -> api(context).rideSpeedStatistic(s), RideSpeedDB.class,
                new TypeToken<List<RideSpeedStatistic>>() { }.getType());
    }

    @Override
    public Observable<AuthCodeResp> getAuthorizeCode(Context context, String originalToken) {
        // Uses the given originalToken instead of the session token, with no retry and no
        // observeOn, so no UnLoginError can come from here.
        return api(context).getAuthorizeCode(originalToken).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Response<ResponseBody>> poweroff(Context context, String ueId) {
        // poweroff, poweron, restartUe and openbox share one command call and differ only in the
        // action string; none of them is retried after a token error.
        return authorized(context, s -> api(context).command(s, ueId, "poweroff"));
    }

    @Override
    public Observable<Response<ResponseBody>> poweron(Context context, String ueId) {
        return authorized(context, s -> api(context).command(s, ueId, "poweron"));
    }

    @Override
    public Observable<Response<ResponseBody>> restartUe(Context context, String ueId) {
        return authorized(context, s -> api(context).command(s, ueId, "restart"));
    }

    @Override
    public Observable<Response<ResponseBody>> openbox(Context context, String ueId) {
        return authorized(context, s -> api(context).command(s, ueId, "openbox"));
    }

    @Override
    public Observable<Response<ResponseBody>> clearOtherUser(Context context, String ueId) {
        // Returns a raw response like the commands, so the status check is left to the caller.
        return authorized(context, s -> api(context).clearOtherUser(s, ueId));
    }
}
