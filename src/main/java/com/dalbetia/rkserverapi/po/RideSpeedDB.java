/*
 * Realm-stored speed range and count with no accessors, so other classes cannot read them
 * directly.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class RideSpeedDB extends RealmObject {

    private String range;
    private int count;
}
