/*
 * Declares UE operations as rx Observables: vehicle info and faults, search and binding, e-bike
 * add, end and replace calls, versions, service switches, ride records and statistics, an
 * authorization code call and remote commands. Every method takes an Android Context first; most
 * also take a UE id, while the statistics methods take only a DataSource choosing between server
 * and cache. Many calls return the raw Retrofit Response<ResponseBody>, leaving status checks to
 * the caller.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;

import com.dalbetia.rkserverapi.common.DataSource;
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
import com.dalbetia.rkserverapi.po.TodayPowerStatistics;
import com.dalbetia.rkserverapi.po.TodaySpeedStatistics;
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

import io.realm.RealmList;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

public interface UeService {
    //车稳增值服务
    /**
     * 获取车辆信息
     * @param context 上下文
     * @param ueId UEID
     * @return 车辆列表
     */
    Observable<CarInfoResp> getCarInfo(final Context context, final String ueId);

    /**
     * 获取车辆故障信息
     * @param context 上下文
     * @param ueId UEID
     * @return 故障列表
     */
    Observable<CarFaultResp> getCarFault(final Context context, final String ueId);

    /**
     * Like every Response<ResponseBody> method here, the caller gets the HTTP response itself and
     * must read its status and body.
     */
    Observable<Response<ResponseBody>> search(final Context context, final String ueId);

    Observable<Response<ResponseBody>> bindUe(final Context context, final String ueId,  final String bindCode);

    //电单车服务
    Observable<Response<ResponseBody>> addUserEbike(final Context context, final String ueId, final String ebikeCode);

    Observable<Response<ResponseBody>> endEbike(final Context context, final String ueId, final String orderCode);

    /**
     * Both codes are Strings in old-then-new order, so the compiler cannot catch a swapped pair.
     */
    Observable<Response<ResponseBody>> replaceEbike(final Context context, final String ueId, final String oldEbikeCode, final String newEbikeCode);

    /**
     * Coordinates and paging are passed as strings and the two filters as Boolean objects, so any
     * of them can be null; what null means is left to the implementation.
     */
    Observable<GetEbikesResp> getEbikes(final Context context,
                                        final String longitude,
                                        final String latitude,
                                        final String pageNum,
                                        final String pageSize,
                                        final Boolean hasEbike,
                                        final Boolean isOnline,
                                        final String sortType,
                                        final String sortOrder);

    Observable<Order> getOrder(final Context context, final String ueId);

    Observable<EbikeInfo> getEbikeInfo(final Context context, final String ueId);

    /**
     * Keyed by ueSn rather than ueId, unlike the methods around it.
     */
    Observable<Product> getProductInfo(final Context context, final String ueSn);

    //UE服务
    Observable<BaseResp> deleteUe(Context context, String ueId);

    Observable<CarVersionInfoResp> getCarVersionInfo(Context context, String ueId);

    /**
     * Sends a whole UploadCarVersion object for the given UE and answers with the generic
     * BaseResp.
     */
    Observable<BaseResp> uploadCarVersion(Context context, String ueId, UploadCarVersion uploadCarVersion);

    /**
     * isCarService is an int, not a boolean, and serviceType a free string; this signature does
     * not limit their values.
     */
    Observable<BaseResp> setServiceStatus(Context context, String ueId, String serviceType, int isCarService);

    /**
     * limitDate, limit and action go to the source together with the DataSource choice.
     */
    Observable<RideRecordResp> getRideRecord(Context context, String ueId, String limitDate, String limit, String action, DataSource dataSource);

    Observable<DataUnitInfoResp> getDataUnitInfo(Context context, String ueId);

    /**
     * date and keyTime are strings whose format this signature does not fix.
     */
    Observable<RideRecordDetailResp> getRideRecordDetail(Context context, String ueId, String date, String keyTime);

    /**
     * The day statistics for used time, miles and power return Realm's RealmList, but speed
     * returns a plain List, so callers needing one type must convert.
     */
    Observable<RealmList<UsedTimeStatistics>> getDayUsedTimeStatistics(Context context, DataSource dataSource);

    Observable<RealmList<MilesStatistics>> getDayMilesStatistics(Context context, DataSource dataSource);

    Observable<RealmList<PowerStatistics>> getDayPowerStatistics(Context context, DataSource dataSource);

    Observable<List<SpeedStatistics>> getDaySpeedStatistics(Context context, DataSource dataSource);

    Observable<TodayRideStatisticsResp> getTodayRideStatistics(Context context, DataSource dataSource);

    Observable<List<TodayPowerStatistics>> getTodayPowerStatistics(Context context, DataSource dataSource);

    Observable<List<TodaySpeedStatistics>> getTodaySpeedStatistics(Context context, DataSource dataSource);

    Observable<RideDayStatistic> rideDayStatistic(Context context, DataSource dataSource);

    Observable<List<RideMilesStatistic>> rideMilesStatistic(Context context, DataSource dataSource);

    Observable<List<RideSpeedStatistic>> rideSpeedStatistic(Context context, DataSource dataSource);

    /**
     * The only method without a UE id or DataSource; it takes originalToken and returns an
     * AuthCodeResp.
     */
    Observable<AuthCodeResp> getAuthorizeCode(Context context, String originalToken);

    /**
     * poweroff, poweron, restartUe, openbox and clearOtherUser share one shape: a UE id in, the
     * raw HTTP response out.
     */
    Observable<Response<ResponseBody>> poweroff(Context context, String ueId);

    Observable<Response<ResponseBody>> poweron(Context context, String ueId);

    Observable<Response<ResponseBody>> restartUe(Context context, String ueId);

    Observable<Response<ResponseBody>> openbox(Context context, String ueId);

    Observable<Response<ResponseBody>> clearOtherUser(Context context, String ueId);
}
