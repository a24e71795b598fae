/*
 * Realm type for one day's mileage. It has getters only, so Gson or Realm fill its private fields.
 */
package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class MilesStatistics extends RealmObject {

    private String date;
    private double miles;

    public String getDate() {
        return date;
    }

    public double getMiles() {
        return miles;
    }
}
