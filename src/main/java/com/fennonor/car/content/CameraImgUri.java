/*
 * Holds the state of the current real-name photo: which of the three photos is being taken, set
 * through initCameraType, and the uri and file of the cropped result.
 */
package com.fennonor.car.content;

import android.net.Uri;

import java.io.File;

/**
 * 实名认证拍照：当前照片的位置（1 正面，2 背面，3 手持）及裁剪后图片的uri和文件
 */
public class CameraImgUri {

    private int type;
    private Uri uri;
    private File file;

    public void initCameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
