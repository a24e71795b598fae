package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class RideRecordDetail extends RealmObject {
}
