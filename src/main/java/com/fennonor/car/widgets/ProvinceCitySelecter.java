/*
 * Reads a province-to-city list from a JSON asset and shows two chained list dialogs, first
 * provinces and then cities, reporting the chosen pair to a listener. initJsonData must run before
 * showPickerView, or the province dialog is empty. Calling initJsonData a second time appends the
 * same data again.
 */
package com.fennonor.car.widgets;

import android.app.Activity;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.AlertDialogWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 省市选择：省市数据来自 assets/province.json，先选省再选市
 */
public class ProvinceCitySelecter {

    public interface ProvinceCitySelectListener {
        void selectProvinceCity(String province, String city);
    }

    private final List<String> provinces = new ArrayList<>();
    /**
     * cities.get(i) holds the city names of provinces.get(i); both lists are filled in the same
     * loop so their indices stay aligned.
     */
    private final List<String[]> cities = new ArrayList<>();
    private ProvinceCitySelectListener mProvinceCitySelectListener;

    /**
     * 读取省市数据，格式：[{"name":"江苏省","city":["无锡市",...]},...]
     */
    public void initJsonData(Activity activity) {
        try (InputStream in = activity.getAssets().open("province.json")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // file as one token; an empty file throws here and is wrapped below.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                JSONArray cityArray = province.getJSONArray("city");
                String[] names = new String[cityArray.length()];
                for (int j = 0; j < names.length; j++) {
                    names[j] = cityArray.getString(j);
                }
                provinces.add(province.getString("name"));
                cities.add(names);
            }
        } catch (Exception e) {
            // Any read or parse failure, such as a missing "city" key, becomes an unchecked
            // exception, so a bad asset fails on the first call.
            throw new IllegalStateException("province.json", e);
        }
    }

    public void setmProvinceCitySelectListener(ProvinceCitySelectListener listener) {
        this.mProvinceCitySelectListener = listener;
    }

    public void showPickerView(final Activity activity) {
        new AlertDialogWrapper.Builder(activity)
                .setTitle("选择省份")
                .setItems(provinces.toArray(new String[provinces.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int province) {
                        new AlertDialogWrapper.Builder(activity)
                                .setTitle("选择城市")
                                .setItems(cities.get(province), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int city) {
                                        // The listener must be set by now; it receives, for
                                        // example, provinces.get(0) together with
                                        // cities.get(0)[city].
                                        mProvinceCitySelectListener.selectProvinceCity(provinces.get(province), cities.get(province)[city]);
                                    }
                                }).show();
                    }
                }).show();
    }
}
