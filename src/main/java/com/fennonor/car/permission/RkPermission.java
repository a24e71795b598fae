// PLACEHOLDER until issue 8
package com.fennonor.car.permission;

public class RkPermission {
    public static class Builder {
        public Builder(android.app.Activity activity) {
        }
        public Builder(android.support.v4.app.Fragment fragment) {
        }
        public Builder permissions(String... permissions) {
            return this;
        }
        public Builder noPermissionMsg(String msg) {
            return this;
        }
        public Builder rationaleMsg(String msg) {
            return this;
        }
        public Builder obtainPermissionCallback(ObtainPermissionCallback callback) {
            return this;
        }
        public void obtain() {
        }
    }
}
