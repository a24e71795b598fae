/*
 * Read-only totals from rideDayStatistic. The primitive fields default to 0 when the reply lacks
 * them.
 */
package com.dalbetia.rkserverapi.model;

public class RideDayStatistic {

    private int rideDays;
    private int rideCount;
    private double miles;
    private int usedTime;

    public int getRideDays() {
        return rideDays;
    }

    public int getRideCount() {
        return rideCount;
    }

    public double getMiles() {
        return miles;
    }

    public int getUsedTime() {
        return usedTime;
    }
}
