/*
 * Realm-storable SIM-charge order that is also the JSON body createSimChargeOrder posts. Gson
 * serialises its private fields and leaves null ones out. A managed Realm copy keeps its values
 * outside these fields, so an unmanaged object is the one to post.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class SimChargeOrder extends RealmObject {

    private String id;
    private String productId;
    private String ueSn;
    /**
     * A primitive float, so it is always serialised, as 0.0 when never set.
     */
    private float amount;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUeSn() {
        return ueSn;
    }

    public void setUeSn(String ueSn) {
        this.ueSn = ueSn;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
