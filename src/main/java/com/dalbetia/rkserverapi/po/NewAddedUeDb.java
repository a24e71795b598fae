/*
 * Realm model class with an empty body; it stores no values.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class NewAddedUeDb extends RealmObject {
}
