/*
 * Date and maximum-speed pair; not a Realm type, unlike the other day statistics.
 */
package com.dalbetia.rkserverapi.model;

public class SpeedStatistics {

    private String date;
    private double maxSpeed;

    public String getDate() {
        return date;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }
}
