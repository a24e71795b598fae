/*
 * Realm model class with no fields; its objects store no values.
 */
package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class EbikeStoreEntityBean extends RealmObject {
}
