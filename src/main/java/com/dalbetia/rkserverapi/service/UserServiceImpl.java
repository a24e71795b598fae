/*
 * Implements UserService by turning each account, message, device-list and store call into an rx
 * Observable over the Retrofit UserApi, so nothing is sent until something subscribes. Calls that
 * need the login go through ueService (authorized, fetch or cached), handing it a lambda that
 * takes a token and returns the API call. Registration, verification codes, password recovery, the
 * ebike-user list and version checks call the API directly without a token. The login methods save
 * the one logged-in User to Realm whenever a token comes back, and phone or password changes patch
 * that record, so refreshToken can later replay the login from what was saved. Shared helpers
 * build form maps and multipart parts and drop null values.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbetia.rkserverapi.RKServerApi;
import com.dalbetia.rkserverapi.api.UserApi;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.exception.InactiveError;
import com.dalbetia.rkserverapi.exception.UnLoginError;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.dalbetia.rkserverapi.model.UeInfo;
import com.dalbetia.rkserverapi.model.UserInfo;
import com.dalbetia.rkserverapi.po.MsgDb;
import com.dalbetia.rkserverapi.po.User;
import com.dalbetia.rkserverapi.resp.AppUpdateResp;
import com.dalbetia.rkserverapi.resp.BaseResp;
import com.dalbetia.rkserverapi.resp.ErrorResp;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.dalbetia.rkserverapi.resp.GetEbikeStoresResp;
import com.dalbetia.rkserverapi.resp.GetEbikeUsersResp;
import com.dalbetia.rkserverapi.resp.MsgResp;
import com.dalbetia.rkserverapi.resp.TokenResp;
import com.dalbetia.rkserverapi.resp.UeListResp;
import com.dalbetia.rkserverapi.resp.UpdateHeadResp;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Okio;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.exceptions.Exceptions;

public class UserServiceImpl implements UserService {

    /**
     * JSON carries the login body, TEXT each form part built by parts(), and IMAGE every uploaded
     * file part.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/*");
    private static final int HTTP_CODE_INACTIVE = 403;  // 第三方账号尚未绑定手机号
    /**
     * This is the approximate length in meters of one degree of latitude; getEbikeStores divides a
     * distance by it to get a span in degrees.
     */
    private static final double METERS_PER_DEGREE = 111320;

    /**
     * One instance is shared by all calls; each lambda handed to it builds its request only when
     * ueService invokes it, not when the service method is called.
     */
    private final UeServiceImpl ueService = new UeServiceImpl();

    /**
     * The API is looked up again on every call, so each request uses whatever RKServerApi returns
     * for the given context.
     */
    private static UserApi api(Context context) {
        return RKServerApi.getUserApi(context);
    }

    /**
     * 登录成功后保存登录用户（替换之前的用户）
     */
    private static void storeUser(Context context, GetAuthTokenResp resp, User user) {
        // A missing response or an empty token leaves the stored user untouched, so a reply
        // without a token never erases the credentials refreshToken relies on.
        if (resp == null || TextUtils.isEmpty(resp.getToken())) {
            return;
        }
        // The user id is taken from getSub() only when the response has a user object; otherwise
        // it stays unset on the new User.
        if (resp.getUser() != null) {
            user.setUserId(String.valueOf(resp.getUser().getSub()));
        }
        user.setToken(resp.getToken());
        saveUser(context, user);
    }

    private static void saveUser(Context context, User user) {
        // Every User row is deleted before the insert, so this user is the only one stored and is
        // what queryUser returns afterwards.
        RealmManager.deleteAll(context, User.class);
        RealmManager.insert(context, Collections.singletonList(user));
    }

    /**
     * 修改成功后同步本地登录用户的手机号或密码，以便刷新token时重新登录
     */
    private static void updateStoredUser(Context context, boolean success, String phoneNumber, String password) {
        // Nothing is saved when the change failed or nobody is logged in. A null phoneNumber or
        // password keeps that stored field as it is.
        User user = RealmManager.queryUser(context);
        if (!success || user == null) {
            return;
        }
        if (phoneNumber != null) {
            user.setPhoneNumber(phoneNumber);
        }
        if (password != null) {
            user.setPassword(password);
        }
        saveUser(context, user);
    }

    /**
     * 键值对，值为null的不发送
     */
    private static Map<String, String> fields(String... keysAndValues) {
        Map<String, String> fields = new HashMap<>();
        // The arguments are read as key/value pairs, stepping by two. For example,
        // fields("mobile", "138", "veriCode", null) yields {mobile=138}, so a null value leaves
        // the key out of the request instead of sending it empty. The HashMap keeps no order.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                fields.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return fields;
    }

    private static Map<String, RequestBody> parts(String... keysAndValues) {
        Map<String, RequestBody> parts = new HashMap<>();
        // Going through fields() first drops null values here too; each remaining value becomes a
        // text/plain part under its key.
        for (Map.Entry<String, String> field : fields(keysAndValues).entrySet()) {
            parts.put(field.getKey(), RequestBody.create(TEXT, field.getValue()));
        }
        return parts;
    }

    private static MultipartBody.Part filePart(String name, File file) {
        // A null file gives a null part rather than an empty upload, so an optional image can
        // simply be passed as null.
        return file == null ? null : MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(IMAGE, file));
    }

    private static MultipartBody.Part filePart(Context context, String name, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The whole content is read into memory before the part is built, and the URI's last path
        // segment serves as the file name. An IOException is rethrown unchecked through
        // Exceptions.propagate, out of the lambda that called filePart.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] bytes = Okio.buffer(Okio.source(in)).readByteArray();
            return MultipartBody.Part.createFormData(name, uri.getLastPathSegment(), RequestBody.create(IMAGE, bytes));
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    public Observable<Response<ResponseBody>> getVerifyCode(Context context, String phoneNum) {
        return ueService.authorized(context, token -> api(context).getVerifyCode(token, phoneNum));
    }

    /**
     * 未登录时获取验证码：验证码类型放在Authorization头中
     */
    @Override
    public Observable<Response<ResponseBody>> getVerifyCode(Context context, String phoneNum, String verifyType) {
        return api(context).getVerifyCode(verifyType, phoneNum);
    }

    @Override
    public Observable<Response<ResponseBody>> bindPhoneNum(Context context, String phoneNum, String verifyCode) {
        // The stored phone number is replaced only when the HTTP response is successful, which
        // keeps refreshToken's saved login in step with the server.
        return ueService.authorized(context, token -> api(context).bindPhoneNum(token, fields("mobile", phoneNum, "veriCode", verifyCode)))
                .doOnNext(resp -> updateStoredUser(context, resp.isSuccessful(), phoneNum, null));
    }

    @Override
    public Observable<UpdateHeadResp> updateHeadimg(Context context, Uri uri) {
        // filePart runs inside the lambda, so the image is read only when the request is made.
        return ueService.authorized(context, token -> api(context).updateHeadimg(token, filePart(context, "file", uri)));
    }

    /**
     * 手机号和密码以JSON {"username", "password"} 发送；成功后保存登录用户
     */
    @Override
    public Observable<GetAuthTokenResp> getAuthToken(Context context, String account, String password) {
        // Building the body with Gson's JsonObject means quotes or backslashes in the account or
        // password are escaped by toString().
        JsonObject body = new JsonObject();
        body.addProperty("username", account);
        body.addProperty("password", password);
        return api(context).getAuthToken(RequestBody.create(JSON, body.toString()))
                .doOnNext(resp -> {
                    User user = new User();
                    user.setPhoneNumber(account);
                    user.setPassword(password);
                    storeUser(context, resp, user);
                });
    }

    /**
     * 用保存的登录用户重新登录（手机号和密码，否则第三方账号），没有登录用户时为UnLoginError("UNLOGIN")
     */
    @Override
    public Observable<GetAuthTokenResp> refreshToken(Context context) {
        // defer reads the stored user at each subscription rather than when refreshToken is
        // called, so a login saved in between is picked up.
        return Observable.defer(() -> {
            User user = RealmManager.queryUser(context);
            if (user == null) {
                return Observable.error(new UnLoginError("UNLOGIN"));
            }
            // Phone and password take precedence over the open-platform fields. A user saved by
            // bindPhoneWithOpenPlatform has both and so refreshes through getAuthToken.
            if (user.getPhoneNumber() != null && user.getPassword() != null) {
                return getAuthToken(context, user.getPhoneNumber(), user.getPassword());
            }
            // Otherwise the stored open-platform profile is sent again, and a 403 reply here
            // becomes InactiveError just as in a direct open-platform login.
            return loginWithOpenPlatform(context, user.getOpenType(), user.getOpenId(), user.getNickname(), user.getHeadimgUrl(),
                    user.getGender(), user.getProvince(), user.getCity(), user.getCountry());
        });
    }

    @Override
    public Observable<User> getLoginUser(Context context) {
        // fromCallable delivers the thrown UnLoginError to the subscriber as onError instead of
        // throwing at call time.
        return Observable.fromCallable(() -> {
            User user = RealmManager.queryUser(context);
            if (user == null) {
                throw new UnLoginError("用户未登录");
            }
            return user;
        });
    }

    @Override
    public Observable<UserInfo> getUserDetail(Context context, DataSource dataSource) {
        // Collections::singletonList wraps the single UserInfo into a one-item list of
        // UserInfo.class rows. The last function turns such a list back into one UserInfo, or into
        // null when the list is empty.
        return ueService.cached(context, dataSource, token -> api(context).getUserDetail(token), Collections::singletonList,
                UserInfo.class, infos -> infos.isEmpty() ? null : infos.get(0));
    }

    @Override
    public Observable<BaseResp> register(Context context, String phoneNum, String password, String veriCode) {
        return api(context).register(phoneNum, password, veriCode);
    }

    @Override
    public Observable<TokenResp> getToken(Context context) {
        return ueService.fetch(context, token -> api(context).getToken(token));
    }

    @Override
    public Observable<MsgResp> getMessage(Context context, DataSource dataSource) {
        // MsgResp::getList supplies the MsgDb rows for this call, and the last function rebuilds a
        // MsgResp holding only that list.
        return ueService.cached(context, dataSource, token -> api(context).getMessage(token), MsgResp::getList, MsgDb.class, msgs -> {
            MsgResp resp = new MsgResp();
            resp.setList(msgs);
            return resp;
        });
    }

    @Override
    public Observable<BaseResp> deleteUserMsg(Context context, String msgId) {
        return ueService.authorized(context, token -> api(context).deleteUserMsg(token, msgId));
    }

    @Override
    public Observable<BaseResp> deleteBatchUserMsg(Context context, List<String> msgIds) {
        // Ids are joined with commas, so ["7", "9"] is sent as "7,9".
        return ueService.authorized(context, token -> api(context).deleteBatchUserMsg(token, TextUtils.join(",", msgIds)));
    }

    @Override
    public Observable<BaseResp> getVeriCode(Context context, String phoneNum, String veriType) {
        return api(context).getVeriCode(phoneNum, veriType);
    }

    @Override
    public Observable<BaseResp> updateGender(Context context, String gender) {
        return ueService.authorized(context, token -> api(context).updateGender(token, gender));
    }

    @Override
    public Observable<BaseResp> updateNickname(Context context, String nickname) {
        return ueService.authorized(context, token -> api(context).updateNickname(token, nickname));
    }

    @Override
    public Observable<BaseResp> findPassword(Context context, String phoneNum, String password, String veriCode) {
        return api(context).findPassword(phoneNum, password, veriCode);
    }

    @Override
    public Observable<BaseResp> changePassword(Context context, String password, String newPassword) {
        return ueService.authorized(context, token -> api(context).changePassword(token, password, newPassword))
                .doOnNext(resp -> updateStoredUser(context, true, null, newPassword));
    }

    @Override
    public Observable<Response<ResponseBody>> updateRealUserInfo(Context context, String idCardUrl, String obverseImage,
                                                                 String realname, String idCardNO, String storeId) {
        // fields() drops null values, so only the given items are sent. idCardNO goes out under
        // the key identityNumber.
        return ueService.authorized(context, token -> api(context).updateRealUserInfo(token, fields("idCardUrl", idCardUrl,
                "obverseImage", obverseImage, "realname", realname, "identityNumber", idCardNO, "storeId", storeId)));
    }

    /**
     * 服务器以HTTP 403回答尚未绑定手机号的第三方账号：转为带登录信息的InactiveError
     */
    @Override
    public Observable<GetAuthTokenResp> loginWithOpenPlatform(Context context, String platform, String openId, String nickname,
                                                              String headimgurl, int sex, String province, String city, String country) {
        return api(context).loginWithOpenPlatform(platform, openId, nickname, headimgurl, sex, province, city, country)
                .doOnNext(resp -> {
                    User user = new User();
                    user.setOpenType(platform);
                    user.setOpenId(openId);
                    user.setNickname(nickname);
                    user.setHeadimgUrl(headimgurl);
                    user.setGender(sex);
                    user.setProvince(province);
                    user.setCity(city);
                    user.setCountry(country);
                    storeUser(context, resp, user);
                })
                .onErrorResumeNext(e -> {
                    // Only an HttpException with code 403 is converted; every other error passes
                    // through unchanged.
                    if (!(e instanceof HttpException) || ((HttpException) e).code() != HTTP_CODE_INACTIVE) {
                        return Observable.error(e);
                    }
                    // The error body is parsed into ErrorResp to get the server's message; when it
                    // has no error object, the exception's own message is used instead.
                    @SuppressWarnings("unchecked")
                    ErrorResp errorResp = new ErrorResp((Response<ResponseBody>) ((HttpException) e).response());
                    // The bundle carries every login argument. Its "openId" key is the one
                    // MoblieBindOpenPlatformActivity reads before calling
                    // bindPhoneWithOpenPlatform.
                    Bundle loginInfo = new Bundle();
                    loginInfo.putString("openId", openId);
                    loginInfo.putString("openType", platform);
                    loginInfo.putString("nickName", nickname);
                    loginInfo.putString("headimgUrl", headimgurl);
                    loginInfo.putInt("gender", sex);
                    loginInfo.putString("province", province);
                    loginInfo.putString("city", city);
                    loginInfo.putString("country", country);
                    return Observable.error(new InactiveError(errorResp.getError() != null ? errorResp.getError().getMsg() : e.getMessage(), loginInfo));
                });
    }

    /**
     * openId作为Authorization头，指明尚未绑定手机号的第三方账号；成功后保存登录用户
     */
    @Override
    public Observable<GetAuthTokenResp> bindPhoneWithOpenPlatform(Context context, String openId, String phoneNum, String password) {
        // Saving openId together with the phone and password makes later refreshes take the
        // phone-and-password branch of refreshToken.
        return api(context).bindPhoneWithOpenPlatform(openId, phoneNum, password)
                .doOnNext(resp -> {
                    User user = new User();
                    user.setOpenId(openId);
                    user.setPhoneNumber(phoneNum);
                    user.setPassword(password);
                    storeUser(context, resp, user);
                });
    }

    @Override
    public Observable<Response<ResponseBody>> updateUserPSW(Context context, String newPsw) {
        // The stored password is replaced only when the response is successful.
        return ueService.authorized(context, token -> api(context).updateUserPsw(token, newPsw))
                .doOnNext(resp -> updateStoredUser(context, resp.isSuccessful(), null, newPsw));
    }

    @Override
    public Observable<Response<ResponseBody>> updateUserLocation(Context context, String longitude, String latitude) {
        return ueService.authorized(context, token -> api(context).updateUserLocation(token, latitude, longitude));
    }

    /**
     * 正面照为idNumFore，背面照为idNumBack（可以没有），手持照为idNum
     */
    @Override
    public Observable<Response<ResponseBody>> uploadIDCertification(Context context, File positiveFile, File sideFile, File handheldFile) {
        // Any null File yields a null part through filePart, so a missing photo is passed on as
        // null.
        return ueService.authorized(context, token -> api(context).uploadIDCertification(token, filePart("idNum", handheldFile),
                filePart("idNumFore", positiveFile), filePart("idNumBack", sideFile)));
    }

    @Override
    public Observable<GetEbikeStoresResp> getEbikeStoresByProvice(Context context, String provinceId, String pageNum, String pageSize, String sortType) {
        // Null paging or sort arguments are left out of the query map by fields().
        return ueService.fetch(context, token -> api(context).getEbikeStoresByProvice(token,
                fields("province", provinceId, "page", pageNum, "limit", pageSize, "sort", sortType)));
    }

    @Override
    public Observable<GetEbikeStoresResp> getEbikeStoresByCity(Context context, String cityId, String pageNum, String pageSize) {
        return ueService.fetch(context, token -> api(context).getEbikeStoresByCity(token, cityId, null, pageNum, pageSize));
    }

    /**
     * 查找中心点周围distance米以内的商家：范围为"南纬,西经,北纬,东经"
     */
    @Override
    public Observable<GetEbikeStoresResp> getEbikeStores(Context context, String longitude, String latitude, String distance) {
        return ueService.fetch(context, token -> {
            double lon = Double.parseDouble(longitude);
            double lat = Double.parseDouble(latitude);
            // The distance in meters becomes a latitude span, and the longitude span is widened by
            // 1/cos(latitude) because meridians converge. For example, distance "1113.2" gives
            // dLat 0.01, and at latitude 60 gives dLon 0.02. Center 120,60 then yields
            // "59.99,119.98,60.01,120.02". parseDouble throws NumberFormatException on non-numeric
            // input.
            double dLat = Double.parseDouble(distance) / METERS_PER_DEGREE;
            double dLon = dLat / Math.cos(Math.toRadians(lat));
            String bounds = (lat - dLat) + "," + (lon - dLon) + "," + (lat + dLat) + "," + (lon + dLon);
            return api(context).getEbikeStores(token, bounds, null, "1", "999");
        });
    }

    @Override
    public Observable<EbikeStore> getEbikeStoresByStoreId(Context context, String storeId) {
        return ueService.fetch(context, token -> api(context).getEbikeStoresByStoreId(token, storeId));
    }

    /**
     * hours为"开始时间-结束时间"，如"08:30:00-18:00:00"
     */
    @Override
    public Observable<Response<ResponseBody>> updateEbikeStores(Context context, String storeId, String storeName, String contactNum,
                                                                double longitude, double latitude, String address, String provinceId,
                                                                String cityId, String hours, String remark, Uri uri) {
        // Longitude and latitude are always sent, because String.valueOf(double) never returns
        // null (113.25 becomes "113.25"). Other null strings are dropped, and a null uri gives no
        // logo part.
        return ueService.authorized(context, token -> api(context).updateEbikeStores(token, parts("id", storeId, "name", storeName,
                "contact", contactNum, "lon", String.valueOf(longitude), "lat", String.valueOf(latitude), "address", address,
                "province", provinceId, "city", cityId, "hours", hours, "remark", remark), filePart(context, "logo", uri)));
    }

    @Override
    public Observable<Response<ResponseBody>> toBeEbikeStores(Context context, String storeName, String contactName, String contactNum,
                                                              String provinceId, String cityId, String address,
                                                              double longitude, double latitude, String idCard, String bankAccount,
                                                              String bankName, String remark, int storeType, Uri uri) {
        // storeType goes out as the text part "type", so 2 becomes "2"; StoreTypeEnum lists the
        // codes 1 to 5.
        return ueService.authorized(context, token -> api(context).toBeEbikeStores(token, parts("name", storeName, "contactName", contactName,
                "contact", contactNum, "province", provinceId, "city", cityId, "address", address, "lon", String.valueOf(longitude),
                "lat", String.valueOf(latitude), "idCard", idCard, "bankAccount", bankAccount, "bankName", bankName,
                "remark", remark, "type", String.valueOf(storeType)), filePart(context, "logo", uri)));
    }

    /**
     * bindUEId is sent as UserApi's one filter, the bounds query ("南纬,西经,北纬,东经").
     */
    @Override
    public Observable<GetEbikeUsersResp> getEbikeUsers(Context context, String bindUEId, String pageNum, String pageSize) {
        // No token is passed and no stored user is read, so this call does not depend on a login.
        return api(context).getEbikeUsers(bindUEId, pageNum, pageSize);
    }

    @Override
    public Observable<AppUpdateResp> checkAppVersionUpdate(Context context, String appCode) {
        return api(context).checkAppVersionUpdate(appCode);
    }

    @Override
    public Observable<UeListResp> getUEList(Context context, int page, int size, DataSource dataSource) {
        // getData5 gives the UeInfo rows, and the last function wraps such a list back into a
        // UeListResp that carries only that list.
        return ueService.cached(context, dataSource, token -> api(context).getUEList(token, page, size), UeListResp::getData5, UeInfo.class, ues -> {
            UeListResp resp = new UeListResp();
            resp.setData5(ues);
            return resp;
        });
    }

    @Override
    public Observable<Response<ResponseBody>> updateRealUserInfo(Context context, String realname, String idCardNO, String idCardUrl,
                                                                 String obverseImage, String insideImage, String mailBox) {
        // This overload sends a different field set from the other one (insideImage and mailBox,
        // no storeId). As there, null values are dropped.
        return ueService.authorized(context, token -> api(context).updateRealUserInfo(token, fields("realname", realname,
                "identityNumber", idCardNO, "idCardUrl", idCardUrl, "obverseImage", obverseImage, "insideImage", insideImage,
                "mailBox", mailBox)));
    }
}
