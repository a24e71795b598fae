/*
 * Callback that runs once every requested runtime permission has been granted.
 */
package com.fennonor.car.permission;

/**
 * 所申请的权限全部获得后执行
 */
public interface ObtainPermissionCallback {
    void doWhatYouWant();
}
