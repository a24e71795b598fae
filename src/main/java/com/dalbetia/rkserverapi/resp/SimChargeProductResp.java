/*
 * Answer holding a SimChargeProduct list that can be set for local assembly as well as filled by
 * Gson.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.po.SimChargeProduct;

import java.util.List;

public class SimChargeProductResp extends BaseResp {

    private List<SimChargeProduct> list;

    public List<SimChargeProduct> getList() {
        return list;
    }

    public void setList(List<SimChargeProduct> list) {
        this.list = list;
    }
}
