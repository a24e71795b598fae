// PLACEHOLDER until issue 8
package com.fennonor.car.widgets;

public class EbikeStoreSelecter {
    public interface EbikeStoreSelectListener {
        void selectEbikesStore(String id);
        void promptNoStore();
    }
    public void setmEbikeStoreSelectListener(EbikeStoreSelectListener listener) {
    }
    public void initEStoreData(android.app.Activity activity, String province, String city, boolean flag) {
    }
    public void showPickerView(android.app.Activity activity) {
    }
    public void destory() {
    }
    public com.dalbetia.rkserverapi.model.EbikeStore getSelectEStore() {
        return null;
    }
}
