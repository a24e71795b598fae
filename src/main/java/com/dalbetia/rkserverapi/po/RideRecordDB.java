/*
 * Realm-stored ride summary read through getters only: serial, date, keyTime and endTime as
 * strings, plus miles and usedTime. date and keyTime are Strings of the same kind that
 * getRideRecordDetail takes for its date and keyTime queries.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class RideRecordDB extends RealmObject {

    private String ueSn;
    private String date;
    private String keyTime;
    private String endTime;
    private double miles;
    private int usedTime;

    public String getUeSn() {
        return ueSn;
    }

    public String getDate() {
        return date;
    }

    public String getKeyTime() {
        return keyTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getMiles() {
        return miles;
    }

    public int getUsedTime() {
        return usedTime;
    }
}
