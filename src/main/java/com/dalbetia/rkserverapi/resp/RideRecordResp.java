/*
 * Answer of getRideRecord; getList gives the rows stored in Realm, and setList lets the CACHE path
 * rebuild an answer from them.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.po.RideRecordDB;

import java.util.List;

public class RideRecordResp extends BaseResp {

    private List<RideRecordDB> list;

    public List<RideRecordDB> getList() {
        return list;
    }

    public void setList(List<RideRecordDB> list) {
        this.list = list;
    }
}
