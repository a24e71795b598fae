/*
 * Answer carrying a headimgUrl string, the same field that User keeps.
 */
package com.dalbetia.rkserverapi.resp;

public class UpdateHeadResp extends BaseResp {

    private String headimgUrl;

    public String getHeadimgUrl() {
        return headimgUrl;
    }
}
