/*
 * Realm type pairing a date string with that day's power; getters only.
 */
package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class PowerStatistics extends RealmObject {

    private String date;
    private double power;

    public String getDate() {
        return date;
    }

    public double getPower() {
        return power;
    }
}
