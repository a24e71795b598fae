/*
 * Today's ride totals; cachedOne stores them as one UserRideStatistics row and rebuilds them from
 * it by matching the five field names.
 */
package com.dalbetia.rkserverapi.resp;

public class TodayRideStatisticsResp extends BaseResp {

    private int rideCount;
    private double miles;
    private int usedTime;
    private double power;
    private double maxSpeed;

    public int getRideCount() {
        return rideCount;
    }

    public double getMiles() {
        return miles;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public double getPower() {
        return power;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }
}
