/*
 * Stand-in for the maker's Bluetooth toolbox (a device library that cannot be had here): see
 * README.md. The 4103 protocol's commands; without a vehicle in reach none is found.
 */
package com.rokyinfo.ble.toolbox.protocol;

import com.rokyinfo.ble.toolbox.protocol.model.RemoteControlResult;

import rx.Observable;

public class Rk4103ApiService {

    public static final String CAR_NOT_FOUND = "未找到车辆";

    /** Makes the vehicle with this Bluetooth address sound; fails when it is not in reach. */
    public Observable<RemoteControlResult> find(String mac) {
        return Observable.error(new Exception(CAR_NOT_FOUND));
    }
}
