// PLACEHOLDER until issue 5 writes UserServiceImpl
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

public class UserServiceImpl implements UserService {
    @Override public Observable<Response<ResponseBody>> getVerifyCode(Context context, String phoneNum) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> getVerifyCode(Context context, String phoneNum, String verifyType) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> bindPhoneNum(Context context, String phoneNum, String verifyCode) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<UpdateHeadResp> updateHeadimg(Context context, Uri uri) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetAuthTokenResp> getAuthToken(Context context, String account, String password) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetAuthTokenResp> refreshToken(Context context) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<User> getLoginUser(Context context) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<UserInfo> getUserDetail(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> register(Context context, String phoneNum, String password, String veriCode) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<TokenResp> getToken(Context context) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<MsgResp> getMessage(Context context, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> deleteUserMsg(Context context, String msgId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> deleteBatchUserMsg(Context context, List<String> msgId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> getVeriCode(Context context, String phoneNum, String veriType) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> updateGender(Context context, String gender) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> updateNickname(Context context, String nickname) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> findPassword(Context context, String phoneNum, String password, String veriCode) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<BaseResp> changePassword(Context context, String password, String newPassword) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> updateRealUserInfo(Context context, String idCardUrl, String obverseImage, String realname, String idCardNO, String storeId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetAuthTokenResp> loginWithOpenPlatform(Context context, String platform, String openId, String nickname, String headimgurl, int sex, String province, String city, String country) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetAuthTokenResp> bindPhoneWithOpenPlatform(Context context, String openId, String phoneNum, String password) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> updateUserPSW(Context context, String newPsw) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> updateUserLocation(Context context, String longitude, String latitude) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> uploadIDCertification(Context context, File positiveFile, File sideFile, File handheldFile) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetEbikeStoresResp> getEbikeStoresByProvice(Context context, String provinceId, String pageNum, String pageSize, String sortType) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetEbikeStoresResp> getEbikeStoresByCity(Context context, String cityId, String pageNum, String pageSize) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetEbikeStoresResp> getEbikeStores(Context context, String longitude, String latitude, String distance) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<EbikeStore> getEbikeStoresByStoreId(Context context, String storeId) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> updateEbikeStores(Context context, String storeId, String storeName, String contactNum, double longitude, double latitude, String address, String provinceId, String cityId, String hours, String remark, Uri uri) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> toBeEbikeStores(Context context, String storeName, String contactName, String contactNum, String provinceId, String cityId, String address, double longitude, double latitude, String idCard, String bankAccount, String bankName, String remark, int storeType, Uri uri) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<GetEbikeUsersResp> getEbikeUsers(Context context, String bindUEId, String pageNum, String pageSize) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<AppUpdateResp> checkAppVersionUpdate(Context context, String appCode) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<UeListResp> getUEList(Context context, int page, int size, DataSource dataSource) { return Observable.error(new UnsupportedOperationException("placeholder")); }
    @Override public Observable<Response<ResponseBody>> updateRealUserInfo(Context context, String realname, String idCardNO, String idCardUrl, String obverseImage, String insideImage, String mailBox) { return Observable.error(new UnsupportedOperationException("placeholder")); }
}
