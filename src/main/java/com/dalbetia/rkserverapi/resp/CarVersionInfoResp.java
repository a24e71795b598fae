/*
 * Answer of getCarVersionInfo: the hardware and software version strings, kept exactly as the
 * server sends them.
 */
package com.dalbetia.rkserverapi.resp;

public class CarVersionInfoResp extends BaseResp {

    private String hardwareVersion;
    private String softwareVersion;

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }
}
