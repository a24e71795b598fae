/*
 * Declares the device, e-bike rental, ride-record and statistics endpoints of the ebike service
 * for Retrofit. RKServerApi.getUeApi builds the proxy, and each Observable sends its request only
 * on subscription. Methods typed Response<ResponseBody> hand back status and raw body together, so
 * a 4xx or 5xx arrives through onNext, and the caller must inspect it and close the body. Methods
 * typed with a model or BaseResp get a Gson-decoded body and an HttpException error for any
 * non-2xx status.
 */
package com.dalbetia.rkserverapi.api;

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
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UeApi {

    // 车辆信息
    @GET("/api-ebike/v3.1/ues/{ueId}/car-info")
    Observable<CarInfoResp> getCarInfo(@Header("Authorization") String header, @Path("ueId") String ueId);

    // 车辆故障
    @GET("/api-ebike/v3.1/ues/{ueId}/faults")
    Observable<CarFaultResp> getCarFault(@Header("Authorization") String header, @Path("ueId") String ueId);

    /**
     * Shares its path with uploadCarVersion; only the HTTP method separates reading the version
     * from writing it.
     */
    @GET("/api-ebike/v3.1/ues/{ueId}/version")
    Observable<CarVersionInfoResp> getCarVersionInfo(@Header("Authorization") String header, @Path("ueId") String ueId);

    /**
     * Gson serialises UploadCarVersion from its private fields, and default Gson leaves null
     * fields out, so an unset version is absent from the JSON.
     */
    @POST("/api-ebike/v3.1/ues/{ueId}/version")
    Observable<BaseResp> uploadCarVersion(@Header("Authorization") String header, @Path("ueId") String ueId, @Body UploadCarVersion uploadCarVersion);

    // 数据单元（通信模块和SIM卡）
    @GET("/api-ebike/v3.1/ues/{ueId}/data-unit")
    Observable<DataUnitInfoResp> getDataUnitInfo(@Header("Authorization") String header, @Path("ueId") String ueId);

    @FormUrlEncoded
    @PUT("/api-ebike/v3.1/ues/{ueId}/services")
    Observable<BaseResp> setServiceStatus(@Header("Authorization") String header, @Path("ueId") String ueId,
                                          @Field("serviceType") String serviceType, @Field("isCarService") int isCarService);

    // 查询设备：{ueSn, productId, bound}
    @GET("/api-ebike/v3.1/ues/{ueId}")
    Observable<Response<ResponseBody>> search(@Header("Authorization") String header, @Path("ueId") String ueId);

    /**
     * bindCode goes as a form field. The reply is raw, so a rejected code shows up as a non-2xx
     * Response rather than an error.
     */
    @FormUrlEncoded
    @POST("/api-ebike/v3.1/ues/{ueId}/bind")
    Observable<Response<ResponseBody>> bindUe(@Header("Authorization") String header, @Path("ueId") String ueId, @Field("bindCode") String bindCode);

    /**
     * A DELETE on the device path whose reply is decoded as BaseResp; a non-2xx status ends the
     * Observable with HttpException.
     */
    @DELETE("/api-ebike/v3.1/ues/{ueId}")
    Observable<BaseResp> deleteUe(@Header("Authorization") String header, @Path("ueId") String ueId);

    /**
     * Has no body parameter, so Retrofit sends the POST with an empty request body.
     */
    @POST("/api-ebike/v3.1/ues/{ueId}/clear-other-users")
    Observable<Response<ResponseBody>> clearOtherUser(@Header("Authorization") String header, @Path("ueId") String ueId);

    /**
     * Takes no path or query values; the header is the only input and the reply is decoded as
     * AuthCodeResp.
     */
    @GET("/api-ebike/v3.1/auth/authorize-code")
    Observable<AuthCodeResp> getAuthorizeCode(@Header("Authorization") String originalToken);

    // 远程控制：poweroff, poweron, restart, openbox
    @POST("/api-ebike/v3.1/ues/{ueId}/commands/{command}")
    Observable<Response<ResponseBody>> command(@Header("Authorization") String header, @Path("ueId") String ueId, @Path("command") String command);

    // 电单车租用：ueId 是用户的电池，ebikeCode 是电单车的序列号
    @FormUrlEncoded
    @POST("/api-ebike/v3.1/ebikes/rent")
    Observable<Response<ResponseBody>> addUserEbike(@Header("Authorization") String header, @Field("ueId") String ueId, @Field("ebikeCode") String ebikeCode);

    /**
     * ueId and orderCode are sent URL-encoded in the body, for example ueId=U1&orderCode=O9, and a
     * null value is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/api-ebike/v3.1/ebikes/end")
    Observable<Response<ResponseBody>> endEbike(@Header("Authorization") String header, @Field("ueId") String ueId, @Field("orderCode") String orderCode);

    /**
     * Both bike codes travel as form fields next to ueId. As with every rental call, the raw
     * Response leaves status checks to the caller.
     */
    @FormUrlEncoded
    @POST("/api-ebike/v3.1/ebikes/replace")
    Observable<Response<ResponseBody>> replaceEbike(@Header("Authorization") String header, @Field("ueId") String ueId,
                                                    @Field("oldEbikeCode") String oldEbikeCode, @Field("newEbikeCode") String newEbikeCode);

    // hasEbike: 只要可租的（未租出）；isOnline: 在线状态；sortType "distance"，sortOrder "asc" 或 "desc"
    @GET("/api-ebike/v3.1/ebikes")
    Observable<GetEbikesResp> getEbikes(@Header("Authorization") String header, @Query("longitude") String longitude, @Query("latitude") String latitude,
                                        @Query("pageNum") String pageNum, @Query("pageSize") String pageSize,
                                        @Query("hasEbike") Boolean hasEbike, @Query("isOnline") Boolean isOnline,
                                        @Query("sortType") String sortType, @Query("sortOrder") String sortOrder);

    // 该电池最近的租车订单，没有时为空订单
    @GET("/api-ebike/v3.1/ebikes/orders/latest")
    Observable<Order> getOrder(@Header("Authorization") String header, @Query("ueId") String ueId);

    /**
     * Looks up by ueId under the ebikes path rather than the ues path and decodes the reply as
     * EbikeInfo.
     */
    @GET("/api-ebike/v3.1/ebikes/{ueId}")
    Observable<EbikeInfo> getEbikeInfo(@Header("Authorization") String header, @Path("ueId") String ueId);

    // 序列号对应的产品，未知序列号为空产品
    @GET("/api-ebike/v3.1/products/ue/{ueSn}")
    Observable<Product> getProductInfo(@Header("Authorization") String header, @Path("ueSn") String ueSn);

    // 行车记录，从新到旧：limitDate 为 "yyyy-MM-dd HH:mm:ss"（空则不限），action "before" 取更早的、"after" 取更晚的，最多 limit 条
    @GET("/api-ebike/v3.1/ues/{ueId}/ride-records")
    Observable<RideRecordResp> getRideRecord(@Header("Authorization") String header, @Path("ueId") String ueId,
                                             @Query("limitDate") String limitDate, @Query("limit") String limit, @Query("action") String action);

    // 一次行车的轨迹点
    @GET("/api-ebike/v3.1/ues/{ueId}/ride-records/detail")
    Observable<RideRecordDetailResp> getRideRecordDetail(@Header("Authorization") String header, @Path("ueId") String ueId,
                                                         @Query("date") String date, @Query("keyTime") String keyTime);

    // 骑行统计（用户所有设备的行车记录）
    @GET("/api-ebike/v3.1/statistics/day-used-time")
    Observable<RealmList<UsedTimeStatistics>> getDayUsedTimeStatistics(@Header("Authorization") String header);

    /**
     * Returns a RealmList of a RealmObject type, so the result can go straight to
     * RealmManager.insert.
     */
    @GET("/api-ebike/v3.1/statistics/day-miles")
    Observable<RealmList<MilesStatistics>> getDayMilesStatistics(@Header("Authorization") String header);

    /**
     * Same shape as the miles call: a RealmList that RealmManager.insert accepts as it is.
     */
    @GET("/api-ebike/v3.1/statistics/day-power")
    Observable<RealmList<PowerStatistics>> getDayPowerStatistics(@Header("Authorization") String header);

    /**
     * A plain List of SpeedStatistics, which is not a RealmModel, so RealmManager cannot store it,
     * unlike the three calls above.
     */
    @GET("/api-ebike/v3.1/statistics/day-speed")
    Observable<List<SpeedStatistics>> getDaySpeedStatistics(@Header("Authorization") String header);

    /**
     * Today's totals come wrapped in one TodayRideStatisticsResp object rather than a bare list.
     */
    @GET("/api-ebike/v3.1/statistics/today")
    Observable<TodayRideStatisticsResp> getTodayRideStatistics(@Header("Authorization") String header);

    /**
     * An empty JSON array decodes to an empty list, not null.
     */
    @GET("/api-ebike/v3.1/statistics/today-power")
    Observable<List<TodayPowerStatistics>> getTodayPowerStatistics(@Header("Authorization") String header);

    /**
     * Same list decoding as today-power, with TodaySpeedStatistics elements.
     */
    @GET("/api-ebike/v3.1/statistics/today-speed")
    Observable<List<TodaySpeedStatistics>> getTodaySpeedStatistics(@Header("Authorization") String header);

    /**
     * A single object with overall ride days, ride count, miles and used time, not a per-day list.
     */
    @GET("/api-ebike/v3.1/statistics/ride-day")
    Observable<RideDayStatistic> rideDayStatistic(@Header("Authorization") String header);

    /**
     * Each element pairs a range label with a count. The range arrives as text and is not parsed
     * here.
     */
    @GET("/api-ebike/v3.1/statistics/ride-miles")
    Observable<List<RideMilesStatistic>> rideMilesStatistic(@Header("Authorization") String header);

    /**
     * Same range-and-count shape as ride-miles, decoded into RideSpeedStatistic.
     */
    @GET("/api-ebike/v3.1/statistics/ride-speed")
    Observable<List<RideSpeedStatistic>> rideSpeedStatistic(@Header("Authorization") String header);
}
