/*
 * Holds two registration-progress flags, deposit paid and recharged, and carries them between
 * Android components as a Parcelable. Each flag is written as one byte, and CREATOR rebuilds the
 * object by reading the bytes back in the same order.
 */
package com.fennonor.car.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册流程的进度：押金是否已缴纳，是否已充值
 */
public class MyFlow implements Parcelable {

    public static final String TAG = "MyFlow";

    private boolean payDeposit;
    private boolean recharge;

    public MyFlow() {
    }

    protected MyFlow(Parcel in) {
        // Bytes must be read in the order writeToParcel writes them, deposit first and then
        // recharge; any nonzero byte counts as true.
        payDeposit = in.readByte() != 0;
        recharge = in.readByte() != 0;
    }

    public void setPayDeposit(boolean payDeposit) {
        this.payDeposit = payDeposit;
    }

    public boolean isPayDeposit() {
        return payDeposit;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }

    public boolean isRecharge() {
        return recharge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (payDeposit ? 1 : 0));
        dest.writeByte((byte) (recharge ? 1 : 0));
    }

    public static final Creator<MyFlow> CREATOR = new Creator<MyFlow>() {
        @Override
        public MyFlow createFromParcel(Parcel in) {
            return new MyFlow(in);
        }

        @Override
        public MyFlow[] newArray(int size) {
            return new MyFlow[size];
        }
    };
}
