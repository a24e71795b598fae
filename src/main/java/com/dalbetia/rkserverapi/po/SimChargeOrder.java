package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class SimChargeOrder extends RealmObject {
}
