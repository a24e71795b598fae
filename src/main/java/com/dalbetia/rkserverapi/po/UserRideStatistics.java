package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class UserRideStatistics extends RealmObject {
}
