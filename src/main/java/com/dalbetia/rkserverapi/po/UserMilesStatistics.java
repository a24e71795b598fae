/*
 * Realm model with no declared fields, so it stores no data of its own.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class UserMilesStatistics extends RealmObject {
}
