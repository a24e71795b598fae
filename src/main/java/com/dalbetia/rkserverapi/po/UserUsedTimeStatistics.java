/*
 * Realm model with no declared fields, so it stores nothing of its own.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class UserUsedTimeStatistics extends RealmObject {
}
