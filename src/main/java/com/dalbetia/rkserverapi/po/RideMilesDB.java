/*
 * Realm-stored range and count pair. It has no accessors, so other classes cannot read the values
 * directly.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class RideMilesDB extends RealmObject {

    private String range;
    private int count;
}
