/*
 * Answer whose MsgDb list has a setter, so one can be built in code as well as parsed.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.po.MsgDb;

import java.util.List;

public class MsgResp extends BaseResp {

    private List<MsgDb> list;

    public List<MsgDb> getList() {
        return list;
    }

    public void setList(List<MsgDb> list) {
        this.list = list;
    }
}
