/*
 * Answer holding SimChargeOrder rows; the setter lets one be built from local data as well as
 * filled by Gson.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.po.SimChargeOrder;

import java.util.List;

public class SimChargeOrderResp extends BaseResp {

    private List<SimChargeOrder> list;

    public List<SimChargeOrder> getList() {
        return list;
    }

    public void setList(List<SimChargeOrder> list) {
        this.list = list;
    }
}
