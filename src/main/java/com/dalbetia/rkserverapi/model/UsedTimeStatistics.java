package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class UsedTimeStatistics extends RealmObject {
}
