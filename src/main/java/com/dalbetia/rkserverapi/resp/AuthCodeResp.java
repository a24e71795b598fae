/*
 * Answer of getAuthorizeCode: one code string next to the inherited error.
 */
package com.dalbetia.rkserverapi.resp;

public class AuthCodeResp extends BaseResp {

    private String code;

    public String getCode() {
        return code;
    }
}
