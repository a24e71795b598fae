/*
 * Payment order that Realm can store, with an id, a product name, an amount and a status, listed
 * by TradePaymentOrderResp.
 */
package com.dalbetia.rkserverapi.resp;

import io.realm.RealmObject;

public class TradePaymentOrder extends RealmObject {

    private String id;
    private String productName;
    /**
     * The amount is a float, like SimChargeProduct's price, and status is a free-form string with
     * no checked values.
     */
    private float amount;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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
