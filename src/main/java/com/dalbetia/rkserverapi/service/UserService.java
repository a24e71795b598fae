package com.dalbetia.rkserverapi.service;

import android.content.Context;
import android.net.Uri;

import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.dalbetia.rkserverapi.model.UserInfo;
import com.dalbetia.rkserverapi.po.User;
import com.dalbetia.rkserverapi.resp.AppUpdateResp;
import com.dalbetia.rkserverapi.resp.BaseResp;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.dalbetia.rkserverapi.resp.GetEbikeStoresResp;
import com.dalbetia.rkserverapi.resp.GetEbikeUsersResp;
import com.dalbetia.rkserverapi.resp.MsgResp;
import com.dalbetia.rkserverapi.resp.TokenResp;
import com.dalbetia.rkserverapi.resp.UeListResp;
import com.dalbetia.rkserverapi.resp.UpdateHeadResp;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

/**
 * Account, profile, message and e-bike store calls. Methods that return Response<ResponseBody>
 * leave status checks and body parsing to the caller.
 */
public interface UserService {


    /**
     * 获取验证码
     *
     * @param context   上下文
     * @param phoneNum  用户的手机号
     * @return ResponseBody
     */

    Observable<Response<ResponseBody>> getVerifyCode(Context context, String phoneNum);

    /**
     * 获取验证码
     *
     * @param context   上下文
     * @param phoneNum  用户的手机号
     * @param verifyType 验证码类型
     * @return ResponseBody
     */

    Observable<Response<ResponseBody>> getVerifyCode(Context context, String phoneNum, String verifyType);

    /**
     * 判断该手机号的验证码是否正确
     *
     * @param context    上下文
     * @param phoneNum   用户的手机号
     * @param verifyCode 验证码
     * @return ResponseBody
     */
    Observable<Response<ResponseBody>> bindPhoneNum(Context context, String phoneNum, String verifyCode);

    /**
     * 更新用户的头像
     *
     * @param context  上下文
     * @param uri      头像的Uri
     * @return  UpdateHeadResp
     */

    Observable<UpdateHeadResp> updateHeadimg(Context context, Uri uri);

    /**
     * 用户的登陆
     *
     * @param context 上下文
     * @param account  账号（手机号）
     * @param password 密码
     * @return GetAuthTokenResp
     */
    Observable<GetAuthTokenResp> getAuthToken(Context context, String account, String password);

    /**
     * 刷新token
     *
     * @param context 上下文
     * @return GetAuthTokenResp
     */
    Observable<GetAuthTokenResp> refreshToken(Context context);

    /**
     * Returns the stored User entity, not the UserInfo detail model.
     */
    Observable<User> getLoginUser(Context context);

    /**
     * 获取用户的详细信息
     * @param context 上下文
     * @return UserInfo
     */
    Observable<UserInfo> getUserDetail(Context context, DataSource dataSource);


    /**
     * 用户注册
     *
     * @param context    上下文
     * @param phoneNum   手机号
     * @param password   密码
     * @param veriCode   验证码
     * @return BaseResp
     */
    Observable<BaseResp> register(Context context, String phoneNum, String password, String veriCode);
    /**
     * Returns TokenResp, not the GetAuthTokenResp returned by login and refresh.
     */
    Observable<TokenResp> getToken(Context context);
    /**
     * The DataSource argument chooses server or cached messages.
     */
    Observable<MsgResp> getMessage(Context context, DataSource dataSource);

    Observable<BaseResp> deleteUserMsg(Context context, String msgId);

    /**
     * Deletes all the messages in msgIds in a single call.
     */
    Observable<BaseResp> deleteBatchUserMsg(Context context, List<String> msgIds);

    /**
     * Returns a parsed BaseResp, while the getVerifyCode overloads return the raw response.
     */
    Observable<BaseResp> getVeriCode(Context context, String phoneNum, String veriType);

    Observable<BaseResp> updateGender(Context context, String gender);

    Observable<BaseResp> updateNickname(Context context, String nickname);

    Observable<BaseResp> findPassword(Context context, String phoneNum, String password, String veriCode);

    Observable<BaseResp> changePassword(Context context, String password, String newPassword);

    /**
     * This overload takes the ID card photos first, then the real name, the ID number and the
     * e-bike store the user joins; the one taking mailBox starts with the real name. Callers pick
     * one by argument count.
     */
    Observable<Response<ResponseBody>> updateRealUserInfo(Context context,
                                                          String idCardUrl,
                                                          String obverseImage,
                                                          String realname,
                                                          String idCardNO,
                                                          String storeId);

    /**
     * Returns GetAuthTokenResp, the same type as password login. sex is an int, while the other
     * profile fields are strings.
     */
    Observable<GetAuthTokenResp> loginWithOpenPlatform(Context context,
                                                       String platform,
                                                       String openId,
                                                       String nickname,
                                                       String headimgurl,
                                                       int sex,
                                                       String province,
                                                       String city,
                                                       String country);

    /**
     * Also returns GetAuthTokenResp, so binding a phone yields a token just as login does. openId
     * names the open-platform account that still needs a phone; password is the new account's.
     */
    Observable<GetAuthTokenResp> bindPhoneWithOpenPlatform(Context context,
                                                           String openId,
                                                           String phoneNum,
                                                           String password);

    Observable<Response<ResponseBody>> updateUserPSW(Context context, String newPsw);
    Observable<Response<ResponseBody>> updateUserLocation(Context context, String longitude, String latitude);
    /**
     * Takes three image files in one upload.
     */
    Observable<Response<ResponseBody>> uploadIDCertification(Context context, File positiveFile, File sideFile, File handheldFile);

    /**
     * pageNum and pageSize are strings here.
     */
    Observable<GetEbikeStoresResp> getEbikeStoresByProvice(Context context, String provinceId, String pageNum, String pageSize, String sortType);

    Observable<GetEbikeStoresResp> getEbikeStoresByCity(Context context, String cityId, String pageNum, String pageSize);

    /**
     * The coordinates and distance here are strings, while updateEbikeStores takes double
     * coordinates.
     */
    Observable<GetEbikeStoresResp> getEbikeStores(Context context, String longitude, String latitude, String distance);

    Observable<EbikeStore> getEbikeStoresByStoreId(Context context, String storeId);

    /**
     * Coordinates are doubles here, and the store image is given as a Uri.
     */
    Observable<Response<ResponseBody>> updateEbikeStores(Context context, String storeId, String storeName, String contactNum,
                                                         double longitude, double latitude, String address, String provinceId,
                                                         String cityId, String hours, String remark, Uri uri);

    /**
     * storeType is an int. The store image is given as a Uri.
     */
    Observable<Response<ResponseBody>> toBeEbikeStores(Context context, String storeName, String contactName, String contactNum,
                                                          String provinceId, String cityId, String address,
                                                          double longitude, double latitude, String idCard, String bankAccount,
                                                          String bankName, String remark, int storeType, Uri uri);

    Observable<GetEbikeUsersResp> getEbikeUsers(Context context, String bindUEId, String pageNum, String pageSize);

    Observable<AppUpdateResp> checkAppVersionUpdate(Context context, String appCode);

    /**
     * page and size are ints here, not strings as in the other paged calls. The DataSource
     * argument chooses server or cached data.
     */
    Observable<UeListResp> getUEList(Context context, int page, int size, DataSource dataSource);

    /**
     * Same as the earlier updateRealUserInfo, plus mailBox.
     */
    Observable<Response<ResponseBody>> updateRealUserInfo(Context context,
                                                          String realname,
                                                          String idCardNO,
                                                          String idCardUrl,
                                                          String obverseImage,
                                                          String insideImage,
                                                          String mailBox);
}
