/*
 * Realm-persisted record of one vehicle, holding its identifiers, MAC addresses, display data and
 * a linked EbikeReportData.
 */
package com.dalbetia.rkserverapi.model;

import android.text.TextUtils;

import io.realm.RealmObject;

import java.io.Serializable;

public class UeInfo extends RealmObject implements Serializable {

    private String ueSn;

    private String orderId;

    private String mac;

    private String nickname;

    private String photoUrl;

    private String vehicleTypeId;

    private String mac2;
    /**
     * Realm stores this as a link to a separate EbikeReportData object rather than a copy of its
     * fields, and null means no report is linked.
     */
    private EbikeReportData ebikeReportData;


    /**
     * Realm needs this public no-argument constructor.
     */
    public UeInfo() {

    }

    public String getUeSn() {
        return ueSn;
    }

    public void setUeSn(String ueSn) {
        this.ueSn = ueSn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Upper-cases only on reading, so mac2 stays stored in its original case: "a1:b2" is stored as
     * is and returned as "A1:B2". A null or empty value is returned unchanged, and getMac applies
     * no such change.
     */
    public String getMac2() {
        if (!TextUtils.isEmpty(mac2)) {
            return mac2.toUpperCase();
        }
        return mac2;
    }

    public void setMac2(String mac2) {
        this.mac2 = mac2;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public EbikeReportData getEbikeReportData() {
        return ebikeReportData;
    }

    public void setEbikeReportData(EbikeReportData ebikeReportData) {
        this.ebikeReportData = ebikeReportData;
    }
}
