// PLACEHOLDER until issue 6 writes UeServiceImpl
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

public class UeServiceImpl implements UeService {
    @Override public Observable<CarInfoResp> getCarInfo(final Context context, final String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<CarFaultResp> getCarFault(final Context context, final String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> search(final Context context, final String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> bindUe(final Context context, final String ueId, final String bindCode) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> addUserEbike(final Context context, final String ueId, final String ebikeCode) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> endEbike(final Context context, final String ueId, final String orderCode) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> replaceEbike(final Context context, final String ueId, final String oldEbikeCode, final String newEbikeCode) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetEbikesResp> getEbikes(final Context context, final String longitude, final String latitude, final String pageNum, final String pageSize, final Boolean hasEbike, final Boolean isOnline, final String sortType, final String sortOrder) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Order> getOrder(final Context context, final String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<EbikeInfo> getEbikeInfo(final Context context, final String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Product> getProductInfo(final Context context, final String Id) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> deleteUe(Context context, String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<CarVersionInfoResp> getCarVersionInfo(Context context, String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> uploadCarVersion(Context context, String ueId, UploadCarVersion uploadCarVersion) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> setServiceStatus(Context context, String ueId, String serviceType, int isCarService) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<RideRecordResp> getRideRecord(Context context, String ueId, String limitDate, String limt, String action, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<DataUnitInfoResp> getDataUnitInfo(Context context, String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<RideRecordDetailResp> getRideRecordDetail(Context context, String ueId, String date, String keyTime) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<RealmList<UsedTimeStatistics>> getDayUsedTimeStatistics(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<RealmList<MilesStatistics>> getDayMilesStatistics(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<RealmList<PowerStatistics>> getDayPowerStatistics(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<List<SpeedStatistics>> getDaySpeedStatistics(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<TodayRideStatisticsResp> getTodayRideStatistics(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<List<TodayPowerStatistics>> getTodayPowerStatistics(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<List<TodaySpeedStatistics>> getTodaySpeedStatistics(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<RideDayStatistic> rideDayStatistic(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<List<RideMilesStatistic>> rideMilesStatistic(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<List<RideSpeedStatistic>> rideSpeedStatistic(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<AuthCodeResp> getAuthorizeCode(Context context, String originalToken) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> poweroff(Context context, String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> poweron(Context context, String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> restartUe(Context context, String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> openbox(Context context, String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> clearOtherUser(Context context, String ueId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
}
