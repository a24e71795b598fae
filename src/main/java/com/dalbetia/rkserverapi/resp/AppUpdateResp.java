/*
 * Server answer that describes an app release through a version code and name, a description and a
 * download URL, plus the error it inherits.
 */
package com.dalbetia.rkserverapi.resp;

public class AppUpdateResp extends BaseResp {

    private int versionCode;
    private String versionName;
    private String description;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
