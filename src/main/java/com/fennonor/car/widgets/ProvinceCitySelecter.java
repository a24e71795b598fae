// PLACEHOLDER until issue 8
package com.fennonor.car.widgets;

public class ProvinceCitySelecter {
    public interface ProvinceCitySelectListener {
        void selectProvinceCity(String province, String city);
    }
    public void initJsonData(android.app.Activity activity) {
    }
    public void setmProvinceCitySelectListener(ProvinceCitySelectListener listener) {
    }
    public void showPickerView(android.app.Activity activity) {
    }
}
