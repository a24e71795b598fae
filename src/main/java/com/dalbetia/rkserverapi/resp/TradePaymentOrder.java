package com.dalbetia.rkserverapi.resp;

import io.realm.RealmObject;

public class TradePaymentOrder extends RealmObject {
}
