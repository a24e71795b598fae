/*
 * Answer of getRideRecordDetail, fetched fresh on every call and never cached.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.model.RideRecordDetail;

import java.util.List;

public class RideRecordDetailResp extends BaseResp {

    private List<RideRecordDetail> list;

    public List<RideRecordDetail> getList() {
        return list;
    }
}
