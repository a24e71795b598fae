// PLACEHOLDER until issue 8
package com.fennonor.car.content;

public class CameraImgUri {
    public void initCameraType(int type) {
    }
    public int getType() {
        return 0;
    }
    public void setUri(android.net.Uri uri) {
    }
    public android.net.Uri getUri() {
        return null;
    }
    public void setFile(java.io.File file) {
    }
    public java.io.File getFile() {
        return null;
    }
}
