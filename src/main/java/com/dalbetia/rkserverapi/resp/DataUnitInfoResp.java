/*
 * Answer of getDataUnitInfo: the imei, iccid and simExpireDate strings, none of them parsed; the
 * expiry is never turned into a date.
 */
package com.dalbetia.rkserverapi.resp;

public class DataUnitInfoResp extends BaseResp {

    private String imei;
    private String iccid;
    private String simExpireDate;

    public String getImei() {
        return imei;
    }

    public String getIccid() {
        return iccid;
    }

    public String getSimExpireDate() {
        return simExpireDate;
    }
}
