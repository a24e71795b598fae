/*
 * Realm-stored product with an id, a name and a price, listed by SimChargeProductResp; its
 * accessors do no checks.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class SimChargeProduct extends RealmObject {

    private String id;
    private String name;
    /**
     * The price is a float, so decimal amounts are kept only to float precision.
     */
    private float price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
