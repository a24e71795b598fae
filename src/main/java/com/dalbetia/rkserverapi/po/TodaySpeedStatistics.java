/*
 * Realm row holding the top speed per keyTime; Gson fills it from getTodaySpeedStatistics answers,
 * and CACHE reads return it unchanged.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class TodaySpeedStatistics extends RealmObject {

    private String keyTime;
    private double maxSpeed;

    public String getKeyTime() {
        return keyTime;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }
}
