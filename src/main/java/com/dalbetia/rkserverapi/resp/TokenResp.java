/*
 * Answer carrying a single token string next to the inherited error.
 */
package com.dalbetia.rkserverapi.resp;

public class TokenResp extends BaseResp {

    private String token;

    public String getToken() {
        return token;
    }
}
