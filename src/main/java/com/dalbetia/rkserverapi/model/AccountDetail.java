/*
 * Realm-storable holder for the account figures decoded by PayApi.getAccountDetail, with a getter
 * and setter per field.
 */
package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class AccountDetail extends RealmObject {

    /**
     * All four amounts are primitive floats. A field missing from the JSON stays 0.0, so a zero
     * can also mean the server did not send it.
     */
    private float securityMoney;
    private float balance;
    private float unlockBalance;
    private float virtualBalance;

    public float getSecurityMoney() {
        return securityMoney;
    }

    public void setSecurityMoney(float securityMoney) {
        this.securityMoney = securityMoney;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getUnlockBalance() {
        return unlockBalance;
    }

    public void setUnlockBalance(float unlockBalance) {
        this.unlockBalance = unlockBalance;
    }

    public float getVirtualBalance() {
        return virtualBalance;
    }

    public void setVirtualBalance(float virtualBalance) {
        this.virtualBalance = virtualBalance;
    }
}
