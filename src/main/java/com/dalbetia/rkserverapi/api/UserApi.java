/*
 * Declares the user, auth, shop and message endpoints as a Retrofit interface. Retrofit generates
 * the implementation and builds one HTTP request per call, and its RxJava 1 adapter sends that
 * request only when the returned Observable is subscribed. Most methods take the caller's token
 * and send it unchanged as the Authorization header, while a few, such as register, getAuthToken
 * and getEbikeUsers, send none. Methods returning Response<ResponseBody> hand back the raw status
 * and body for the caller to read, and the rest are decoded into response or model types. Every
 * path begins with a slash, so Retrofit resolves it from the host root of the base URL.
 */
package com.dalbetia.rkserverapi.api;

import com.dalbetia.rkserverapi.common.RKMethod;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.dalbetia.rkserverapi.model.UserInfo;
import com.dalbetia.rkserverapi.resp.AppUpdateResp;
import com.dalbetia.rkserverapi.resp.BaseResp;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.dalbetia.rkserverapi.resp.GetEbikeStoresResp;
import com.dalbetia.rkserverapi.resp.GetEbikeUsersResp;
import com.dalbetia.rkserverapi.resp.MsgResp;
import com.dalbetia.rkserverapi.resp.TokenResp;
import com.dalbetia.rkserverapi.resp.UeListResp;
import com.dalbetia.rkserverapi.resp.UpdateHeadResp;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserApi {

    /**
     * The token string goes into the header exactly as given, so any scheme prefix the server
     * needs must already be part of it.
     */
    @RKMethod
    @GET("/api-user/v3.1/users/detail")
    Observable<UserInfo> getUserDetail(@Header("Authorization") String token);

    @GET("/api-user/v3.0/users/getVeriCode")
    Observable<BaseResp> getVeriCode(@Query("mobile") String mobile, @Query("type") String type);

    // 获取短信验证码
    @GET("/api-user/v3.1/codes/sms/verify-code")
    Observable<Response<ResponseBody>> getVerifyCode(@Header("Authorization") String header, @Query("mobile") String phoneNum);

    @FormUrlEncoded
    @POST("/api-user/v3.0/users/findPwd")
    Observable<BaseResp> findPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("veriCode")String veriCode);

    @FormUrlEncoded
    @POST("/api-user/v3.0/users/register")
    Observable<BaseResp> register(@Field("mobile") String mobile, @Field("password") String password, @Field("veriCode")String veriCode);

    /**
     * The body is passed in ready-made, so its content type and encoding are whatever the caller
     * built into the RequestBody.
     */
    @POST("/auth/token")
    Observable<GetAuthTokenResp> getAuthToken(@Body RequestBody body);

    /**
     * gender is an int and is always form-encoded as its decimal text, while any of the seven
     * string fields that is null is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/auth/open_platform")
    Observable<GetAuthTokenResp> loginWithOpenPlatform(@Field("openType") String openType,
                                                       @Field("openId") String openId,
                                                       @Field("nickname") String nickname,
                                                       @Field("headimgUrl") String headimgUrl,
                                                       @Field("gender") int gender,
                                                       @Field("province") String province,
                                                       @Field("city") String city,
                                                       @Field("country") String country);

    /**
     * Unlike the other /auth calls, this one also sends an Authorization header, and it answers
     * with the same GetAuthTokenResp type as the sign-in calls.
     */
    @FormUrlEncoded
    @POST("/auth/binding_phone")
    Observable<GetAuthTokenResp> bindPhoneWithOpenPlatform(@Header("Authorization") String authorization,
                                                           @Field("phoneNumber") String phoneNumber,
                                                           @Field("password") String password);

    /**
     * Each map entry becomes its own form field. Retrofit throws IllegalArgumentException for a
     * null map or a null key or value, so callers must leave unset entries out.
     */
    @FormUrlEncoded
    @POST("/api-user/v3.1/users/relation_tel")
    Observable<Response<ResponseBody>> bindPhoneNum(@Header("Authorization") String header, @FieldMap Map<String, String> params);

    @RKMethod
    @GET("/api-ebike/v3.0/auth/token")
    Observable<TokenResp> getToken(@Header("Authorization") String header);

    @RKMethod
    @GET("/api-user/v3.0/users/changePwd")
    Observable<BaseResp> changePassword(@Header("Authorization") String header, @Query("oldpassword") String oldPswd, @Query("password") String newPswd);

    /**
     * updateUserPsw, updateUserLocation and updateRealUserInfo all PUT to the same /users/update
     * path and differ only in which form fields they put in the body.
     */
    @FormUrlEncoded
    @PUT("/api-user/v3.1/users/update")
    Observable<Response<ResponseBody>> updateUserPsw(@Header("Authorization") String header, @Field("password") String newPswd);

    @RKMethod
    @POST("/api-user/v3.0/users/update_user_headimg")
    @Multipart
    Observable<UpdateHeadResp> updateHeadimg(@Header("Authorization") String header, @Part MultipartBody.Part file);

    /**
     * The nickname goes in the query string, which Retrofit percent-encodes, so spaces and
     * non-ASCII text survive. updateGender below follows the same pattern.
     */
    @RKMethod
    @GET("/api-user/v3.0/users/update_user_nickname")
    Observable<BaseResp> updateNickname(@Header("Authorization") String header, @Query("nickname") String nickname);

    @RKMethod
    @GET("/api-user/v3.0/users/update_user_gender")
    Observable<BaseResp> updateGender(@Header("Authorization") String header, @Query("gender") String gender);

    @FormUrlEncoded
    @PUT("/api-user/v3.1/users/update")
    Observable<Response<ResponseBody>> updateUserLocation(@Header("Authorization") String header, @Field("lat") String lat, @Field("lon") String lon);

    /**
     * pageNo and pageCount are ints and so are always sent, unlike the String paging values of
     * getEbikeUsers and getEbikeStores, which vanish when null.
     */
    @RKMethod
    @GET("/api-ebike/v3.0/ue/ue_list")
    Observable<UeListResp> getUEList(@Header("Authorization") String header, @Query("pageNo") int pageNo, @Query("pageCount") int pageCount);

    @FormUrlEncoded
    @PUT("/api-user/v3.1/users/update")
    Observable<Response<ResponseBody>> updateRealUserInfo(@Header("Authorization") String header, @FieldMap Map<String, String> params);

    /**
     * Takes no Authorization header. bounds, page and limit are passed as strings, and each is
     * dropped from the URL when null.
     */
    @GET("/api-user/v3.1/users")
    Observable<GetEbikeUsersResp> getEbikeUsers(@Query("bounds") String bounds, @Query("page") String page, @Query("limit") String limit);

    // 普通用户升级为电单车商家
    @Multipart
    @POST("/api-user/v3.1/users/upgrade2enterprise")
    Observable<Response<ResponseBody>> toBeEbikeStores(@Header("Authorization") String header, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    // 电单车商家根据地图范围查找
    @GET("/api-user/v3.1/ebikestores/list")
    Observable<GetEbikeStoresResp> getEbikeStores(@Header("Authorization") String header, @Query("bounds") String bounds, @Query("types") String types, @Query("page") String page, @Query("limit") String limit);

    // 电单车商家根据城市查找
    @GET("/api-user/v3.1/ebikestores/list")
    Observable<GetEbikeStoresResp> getEbikeStoresByCity(@Header("Authorization") String header, @Query("city") String city, @Query("types") String types, @Query("page") String page, @Query("limit") String limit);

    /**
     * storeId is percent-encoded into the {storeId} segment, and a null storeId makes Retrofit
     * throw IllegalArgumentException when the request is built.
     */
    @GET("/api-user/v3.1/ebikestores/{storeId}")
    Observable<EbikeStore> getEbikeStoresByStoreId(@Header("Authorization") String header, @Path("storeId") String storeId);

    // 电单车商家根据搜索关键字条件查找(输入框自动联想)
    @GET("/api-user/v3.1/ebikestores")
    Observable<GetEbikeStoresResp> getEbikeStoresByProvice(@Header("Authorization") String header, @QueryMap Map<String, String> options);

    // 修改电单车商家信息
    @Multipart
    @POST("/api-user/v3.1/ebikestores/update")
    Observable<Response<ResponseBody>> updateEbikeStores(@Header("Authorization") String header, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * 获取系统消息
     * @param header
     * @return
     */
    @RKMethod
    @GET("/api-user/v3.0/users/get_user_msg")
    Observable<MsgResp> getMessage(@Header("Authorization") String header);

    /**
     * 删除一条系统消息
     * @param header
     * @return
     */
    @RKMethod
    @GET("/api-user/v3.0/users/delete_user_msg")
    Observable<BaseResp> deleteUserMsg(@Header("Authorization") String header, @Query("msgId") String msgId);

    /**
     * 批量删除系统消息
     * @param header
     * @return
     */
    @RKMethod
    @GET("/api-user/v3.0/users/delete_batch_user_msg")
    Observable<BaseResp> deleteBatchUserMsg(@Header("Authorization") String header, @Query("ids") String ids);

    /**
     * 检查某个应用的最新版本
     * @return
     */
    @RKMethod
    @GET("/api-ebike/v3.0/app/get_app_version")
    Observable<AppUpdateResp> checkAppVersionUpdate(@Query("packageName") String packageName);

    //上传用户的身份证照片
    @POST("/api-user/v3.1/users/certificationByIdNum")
    @Multipart
    Observable<Response<ResponseBody>> uploadIDCertification(@Header("Authorization") String header, @Part MultipartBody.Part idNum, @Part MultipartBody.Part idNumFore, @Part MultipartBody.Part idNumBack);

}
