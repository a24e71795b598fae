/*
 * Holds a vehicle's ueSn, productId and rentalFlag as plain properties. Nothing is validated or
 * derived, so unset strings stay null and rentalFlag stays 0.
 */
package com.dalbetia.rkserverapi.model;

public class EbikeInfo {
    private String ueSn;

    private String productId;

    private int rentalFlag;

    public String getUeSn() {
        return ueSn;
    }

    public void setUeSn(String ueSn) {
        this.ueSn = ueSn;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getRentalFlag() {
        return rentalFlag;
    }

    public void setRentalFlag(int rentalFlag) {
        this.rentalFlag = rentalFlag;
    }
}
