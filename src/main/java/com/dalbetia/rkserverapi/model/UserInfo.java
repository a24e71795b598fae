package com.dalbetia.rkserverapi.model;

import io.realm.RealmObject;

public class UserInfo extends RealmObject {

    private String realname;
    private String identityNumber;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }
}
