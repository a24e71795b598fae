/*
 * Realm type for one day's used time, an int, alongside its date string; getters only.
 */
package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class UsedTimeStatistics extends RealmObject {

    private String date;
    private int usedTime;

    public String getDate() {
        return date;
    }

    public int getUsedTime() {
        return usedTime;
    }
}
