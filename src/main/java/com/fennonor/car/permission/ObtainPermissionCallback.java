// PLACEHOLDER until issue 8
package com.fennonor.car.permission;

public interface ObtainPermissionCallback {
    void doWhatYouWant();
}
