/*
 * Realm-storable track point from getRideRecordDetail: the time as text, the position as lon/lat
 * doubles and the speed, all readable only through getters.
 */
package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class RideRecordDetail extends RealmObject {

    private String time;
    private double lon;
    private double lat;
    private double speed;

    public String getTime() {
        return time;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public double getSpeed() {
        return speed;
    }
}
