/*
 * Stand-in for the maker's Bluetooth toolbox (a device library that cannot be had here): see
 * README.md. The answer of a vehicle to a remote command.
 */
package com.rokyinfo.ble.toolbox.protocol.model;

public class RemoteControlResult {

    private final boolean success;

    public RemoteControlResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
