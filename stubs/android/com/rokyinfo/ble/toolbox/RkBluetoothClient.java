/*
 * Stand-in for the maker's Bluetooth toolbox client (a device library that cannot be had here):
 * see README.md. There is no vehicle to connect to: the connection stays DISCONNECTED.
 */
package com.rokyinfo.ble.toolbox;

import android.content.Context;

import com.polidea.rxandroidble.RxBleConnection;
import com.rokyinfo.ble.toolbox.protocol.Rk4103ApiService;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RkBluetoothClient {

    private final BehaviorSubject<RxBleConnection.RxBleConnectionState> connectionState =
            BehaviorSubject.create(RxBleConnection.RxBleConnectionState.DISCONNECTED);

    private final Rk4103ApiService rk4103ApiService = new Rk4103ApiService();

    public RkBluetoothClient(Context context) {
    }

    public Observable<RxBleConnection.RxBleConnectionState> observeConnectionStateChanges() {
        return connectionState;
    }

    public Rk4103ApiService getRk4103ApiService() {
        return rk4103ApiService;
    }
}
