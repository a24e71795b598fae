/*
 * Realm model class with no declared fields and no methods.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class RK600Db extends RealmObject {
}
