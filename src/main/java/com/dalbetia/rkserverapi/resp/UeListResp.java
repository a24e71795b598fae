/*
 * Answer whose UeInfo list travels under the JSON name data5, because Gson maps field names
 * directly.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.model.UeInfo;

import java.util.List;

public class UeListResp extends BaseResp {

    private List<UeInfo> data5;

    public List<UeInfo> getData5() {
        return data5;
    }

    public void setData5(List<UeInfo> data5) {
        this.data5 = data5;
    }
}
