/*
 * Answer carrying a list of EbikeStore entries; the list is null when the server leaves it out.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.model.EbikeStore;

import java.util.List;

public class GetEbikeStoresResp extends BaseResp {

    private List<EbikeStore> list;

    public List<EbikeStore> getList() {
        return list;
    }
}
