/*
 * Realm model class that declares no fields; its objects carry no data.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class RideStatistics extends RealmObject {
}
