/*
 * Realm-stored message whose id, title, content and creation time are all strings read through
 * getters. createTime therefore orders as text, not as a date.
 */
package com.dalbetia.rkserverapi.po;

import io.realm.RealmObject;

public class MsgDb extends RealmObject {

    private String id;
    private String title;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
