/*
 * Realm model that declares no fields, so its rows carry no values.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class UserInfoDb extends RealmObject {
}
