/*
 * Keeps one vehicle report as a Realm object, so it can be stored and linked from UeInfo, and as
 * Serializable so whole instances can be passed on. Every value, the numeric ones included, is
 * held as the raw string it was given, and no accessor parses or checks it. CarInfo, which has
 * fields of the same names, reads totalMiles, remainCapacity, soh and currentCarStatus as hex.
 */
package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * For a managed instance, Realm proxies these accessors. Reads and writes must therefore go
 * through the getters and setters on the thread that owns the Realm, with writes inside a
 * transaction.
 */
public class EbikeReportData extends RealmObject implements Serializable {
    private String lastReportTime;
    private String lastLocationTime;
    private String totalMiles;
    private String currentCarStatus;
    /**
     * voltage, todayMiles, lon, lat and fault are strings here although CarInfo holds them as
     * numbers, so any conversion falls to the code that reads them.
     */
    private String voltage;
    private String remainCapacity;
    private String todayMiles;
    private String lon;
    private String lat;
    private String fault;
    //定位方式
    private String locationType;
    //HDOP: Horizontal Dilution of Precision（水平精确度）
    private String horizontalAccuracy;
    //在线状态
    private String onlineStatus;
    //Gps 卫星数量
    private String gpsSatellite;
    //SOH
    private String soh;
    //数据来源
    private String source;

    /**
     * Realm requires a public no-argument constructor to create instances when reading from the
     * database.
     */
    public EbikeReportData() {

    }

    public String getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(String lastReportTime) {
        this.lastReportTime = lastReportTime;
    }

    public String getLastLocationTime() {
        return lastLocationTime;
    }

    public void setLastLocationTime(String lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getHorizontalAccuracy() {
        return this.horizontalAccuracy;
    }

    public void setHorizontalAccuracy(String horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public String getGpsSatellite() {
        return gpsSatellite;
    }

    public void setGpsSatellite(String gpsSatellite) {
        this.gpsSatellite = gpsSatellite;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        this.totalMiles = totalMiles;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSoh() {
        return soh;
    }

    public void setSoh(String soh) {
        this.soh = soh;
    }

    public String getCurrentCarStatus() {
        return currentCarStatus;
    }

    public void setCurrentCarStatus(String currentCarStatus) {
        this.currentCarStatus = currentCarStatus;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getRemainCapacity() {
        return remainCapacity;
    }

    public void setRemainCapacity(String remainCapacity) {
        this.remainCapacity = remainCapacity;
    }

    public String getTodayMiles() {
        return todayMiles;
    }

    public void setTodayMiles(String todayMiles) {
        this.todayMiles = todayMiles;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
