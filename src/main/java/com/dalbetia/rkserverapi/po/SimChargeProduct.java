package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class SimChargeProduct extends RealmObject {
}
