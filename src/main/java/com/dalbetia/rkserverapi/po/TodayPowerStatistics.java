/*
 * Realm row holding one power value per keyTime; Gson fills it when UeServiceImpl stores a
 * getTodayPowerStatistics answer.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class TodayPowerStatistics extends RealmObject {

    private String keyTime;
    private double power;

    public String getKeyTime() {
        return keyTime;
    }

    public double getPower() {
        return power;
    }
}
