/*
 * Stand-in for PhotoPicker (me.iwf.photopicker, not served by any registry): see README.md. The
 * builder opens PhotoPickerActivity, which lists the image files of the device's pictures folder
 * and returns the chosen paths under KEY_SELECTED_PHOTOS for REQUEST_CODE.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    /** Set by callers; this picker offers no default entry. */
    public static boolean showDefault;
    public final static int REQUEST_CODE = 233;
    public final static String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    final static String EXTRA_MAX_COUNT = "MAX_COUNT";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int photoCount = 9;

        public Builder setPhotoCount(int count) {
            photoCount = count;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class)
                    .putExtra(EXTRA_MAX_COUNT, photoCount), REQUEST_CODE);
        }
    }
}
