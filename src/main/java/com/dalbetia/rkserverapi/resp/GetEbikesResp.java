/*
 * Answer of getEbikes: one page of EbikeInfo entries, chosen by the paging arguments.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.model.EbikeInfo;

import java.util.List;

public class GetEbikesResp extends BaseResp {

    private List<EbikeInfo> list;

    public List<EbikeInfo> getList() {
        return list;
    }
}
