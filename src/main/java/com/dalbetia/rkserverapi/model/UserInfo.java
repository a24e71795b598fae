/*
 * Realm-storable profile of a user: names, identity data, contact details, image URLs, a store id
 * and a position. Only realname and identityNumber have setters, so the other fields change only
 * through Gson decoding or Realm itself.
 */
package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class UserInfo extends RealmObject {

    private String realname;
    private String identityNumber;
    private String userId;
    private String phoneNumber;
    private String nickname;
    private String headimgUrl;
    /**
     * A bare int; when the reply lacks it the value is 0, which cannot be told apart from a 0 that
     * was sent.
     */
    private int gender;
    private String storeId;
    private String idCardUrl;
    private String obverseImage;
    private String insideImage;
    private String mailBox;
    /**
     * Both coordinates are primitive doubles, so an unset position reads as 0.0, 0.0.
     */
    private double lat;
    private double lon;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getIdCardUrl() {
        return idCardUrl;
    }

    public String getObverseImage() {
        return obverseImage;
    }

    public String getInsideImage() {
        return insideImage;
    }

    public String getMailBox() {
        return mailBox;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
