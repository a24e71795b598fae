/*
 * One-row table behind getTodayRideStatistics; Gson copies its five fields to and from
 * TodayRideStatisticsResp by name.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class UserRideStatistics extends RealmObject {

    private int rideCount;
    private double miles;
    private int usedTime;
    private double power;
    private double maxSpeed;
}
