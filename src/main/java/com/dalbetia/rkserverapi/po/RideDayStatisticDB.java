/*
 * Realm-stored ride-day totals. With no accessors, no other class can read these private fields
 * directly.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class RideDayStatisticDB extends RealmObject {

    private int rideDays;
    private int rideCount;
    private double miles;
    private int usedTime;
}
