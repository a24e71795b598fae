/*
 * Latest rental order from UeApi.getOrder, read-only through getters. Any field absent from the
 * JSON, as in the empty order, stays null.
 */
package com.dalbetia.rkserverapi.model;

public class Order {

    private String orderCode;
    private String ueId;
    private String ebikeCode;
    private String status;

    public String getOrderCode() {
        return orderCode;
    }

    public String getUeId() {
        return ueId;
    }

    public String getEbikeCode() {
        return ebikeCode;
    }

    public String getStatus() {
        return status;
    }
}
