/*
 * Table behind getDaySpeedStatistics; Gson copies date and maxSpeed by field name, since the class
 * has no accessors.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class UserRideSpeed extends RealmObject {

    private String date;
    private double maxSpeed;
}
