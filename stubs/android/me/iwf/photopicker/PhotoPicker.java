// PLACEHOLDER until issue 8
package me.iwf.photopicker;

public class PhotoPicker {
    public static boolean showDefault;
    public static int REQUEST_CODE = 233;
    public static String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static Builder builder() {
        return new Builder();
    }
    public static class Builder {
        public Builder setPhotoCount(int count) {
            return this;
        }
        public void start(android.app.Activity activity) {
        }
    }
}
