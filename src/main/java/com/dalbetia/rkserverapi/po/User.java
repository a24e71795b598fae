/*
 * Realm copy of the signed-in user, read through RealmManager.queryUser. The CACHE reads in
 * UeServiceImpl accept it only when userId is non-empty and otherwise fail with UnLoginError, so
 * this row decides whether local data may be served.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class User extends RealmObject {

    /**
     * A null or empty userId counts as signed out for every CACHE read in UeServiceImpl, even when
     * token is set.
     */
    private String userId;
    /**
     * This token is kept beside the user, but the requests in UeServiceImpl take theirs from
     * OrderServiceImpl.getSessionId, not from this getter.
     */
    private String token;
    private String phoneNumber;
    private String password;
    /**
     * openType and openId are stored as given, and no link between them is enforced here.
     */
    private String openType;
    private String openId;
    private String nickname;
    private String headimgUrl;
    /**
     * A plain int with no range check, so any value that is set is kept.
     */
    private int gender;
    private String province;
    private String city;
    private String country;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
