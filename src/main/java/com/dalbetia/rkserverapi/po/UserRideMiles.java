/*
 * Realm model that declares no fields and so stores no data.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class UserRideMiles extends RealmObject {
}
