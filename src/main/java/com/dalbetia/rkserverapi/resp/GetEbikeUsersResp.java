/*
 * Answer carrying a UserInfo list, which stays null if the field is absent.
 */
package com.dalbetia.rkserverapi.resp;

import com.dalbetia.rkserverapi.model.UserInfo;

import java.util.List;

public class GetEbikeUsersResp extends BaseResp {

    private List<UserInfo> list;

    public List<UserInfo> getList() {
        return list;
    }
}
