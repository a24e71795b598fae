/*
 * Holds one vehicle's status in plain fields. totalMiles, remainCapacity, soh and currentCarStatus
 * are hexadecimal strings, and each paired int getter parses its string in base 16 on every call,
 * stores the result in the int field and returns it. A non-empty string therefore always overrides
 * what a setXxxValue call stored, while a null or empty string leaves the last stored int, which
 * starts at 0. A string that is not valid hex, or that exceeds the int range, makes
 * Integer.parseInt throw NumberFormatException.
 */
package com.dalbetia.rkserverapi.model;

import android.text.TextUtils;

/**
 * 车辆详细信息
 */
public class CarInfo {

    /**
     * todayMiles is already a plain double, unlike the hex-string totalMiles, and no conversion is
     * applied to it.
     */
    private double todayMiles;

    //总里程
    private String totalMiles;

    private int totalMilesValue;

    //剩余电量百分比
    private String remainCapacity;

    //剩余电量百分比的计算值
    private int remainCapacityValue;

    /**
     * soh has no getter or setter in this class. getSohValue parses whatever this field holds and
     * otherwise returns sohValue as it was set.
     */
    private String soh;

    private int sohValue;
    private int fault;
    private double lon;
    private double lat;
    private String lastReportTime;
    private String lastLocationTime;
    private int gpsSatellite;
    private String currentCarStatus;
    private float voltage;
    private String source;

    //锁状态
    private int lockStatus;
    //车辆在线状态
    private int onlineStatus;
    //定位方式
    private int locationType;
    //HDOP
    private String horizontalAccuracy;

    public CarInfo() {

    }

    /**
     * Example: totalMiles "1F4" gives 1*256 + 15*16 + 4 = 500, which is stored in totalMilesValue
     * and returned.
     */
    public int getTotalMilesValue() {
        if (!TextUtils.isEmpty(totalMiles)) {
            this.totalMilesValue = Integer.parseInt(totalMiles, 16);
        }
        return totalMilesValue;
    }

    public void setTotalMilesValue(int totalMilesValue) {
        this.totalMilesValue = totalMilesValue;
    }

    public String getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        this.totalMiles = totalMiles;
    }

    public void setTodayMiles(double todayMiles) {
        this.todayMiles = todayMiles;
    }


    public String getRemainCapacity() {
        return remainCapacity;
    }

    public void setRemainCapacity(String remainCapacity) {
        this.remainCapacity = remainCapacity;
    }

    /**
     * Example: remainCapacity "64" parses to 6*16 + 4 = 100, and "0A" parses to 10.
     */
    public int getRemainCapacityValue() {
        if (!TextUtils.isEmpty(remainCapacity)) {
            this.remainCapacityValue = Integer.parseInt(remainCapacity, 16);
        }
        return remainCapacityValue;
    }

    public void setRemainCapacityValue(int remainCapacityValue) {
        this.remainCapacityValue = remainCapacityValue;
    }

    public int getSohValue() {
        if (!TextUtils.isEmpty(soh)) {
            this.sohValue = Integer.parseInt(soh, 16);
        }
        return sohValue;
    }

    public void setSohValue(int sohValue) {
        this.sohValue = sohValue;
    }

    public double getTodayMiles() {
        return todayMiles;
    }

    public int getFault() {
        return fault;
    }

    public void setFault(int fault) {
        this.fault = fault;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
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

    public int getGpsSatellite() {
        return gpsSatellite;
    }

    public void setGpsSatellite(int gpsSatellite) {
        this.gpsSatellite = gpsSatellite;
    }

    public String getCurrentCarStatus() {
        return currentCarStatus;
    }

    public void setCurrentCarStatus(String currentCarStatus) {
        this.currentCarStatus = currentCarStatus;
    }

    /**
     * Parses the status as hex and keeps only its low three bits, so the result is 0 to 7. For
     * example, "2D" is 45, binary 101101, and & 0x07 leaves 5. Like the other derived getters, it
     * overwrites lockStatus whenever currentCarStatus is non-empty.
     */
    public int getLockStatus() {
        if (!TextUtils.isEmpty(currentCarStatus)) {
            lockStatus = Integer.parseInt(currentCarStatus, 16) & 0x07;
        }

        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    /**
     * Unlike lockStatus, onlineStatus is a plain stored value and is not derived from
     * currentCarStatus.
     */
    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public void setHorizontalAccuracy(String horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
