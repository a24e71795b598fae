// PLACEHOLDER until issue 8
package com.fennonor.car.model;

public class MyFlow implements android.os.Parcelable {
    public static String TAG = "MyFlow";
    public void setPayDeposit(boolean payDeposit) {
    }
    public boolean isPayDeposit() {
        return false;
    }
    public void setRecharge(boolean recharge) {
    }
    public boolean isRecharge() {
        return false;
    }
    public int describeContents() {
        return 0;
    }
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
}
