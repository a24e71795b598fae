/*
 * Request body for uploadCarVersion. Gson reads the private fields directly, so setters alone
 * suffice, and a version left null is omitted.
 */
package com.dalbetia.rkserverapi.model;

public class UploadCarVersion {

    private String hardwareVersion;
    private String softwareVersion;

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
