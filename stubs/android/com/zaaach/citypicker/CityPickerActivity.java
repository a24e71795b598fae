/*
 * Stand-in for CityPickerActivity of com.zaaach:citypicker (not served; see README.md): lists the
 * cities in cities.txt next to this file; the city tapped goes back as "picked_city" with RESULT_OK.
 */
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> cities = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CityPickerActivity.class.getResourceAsStream("cities.txt"), "UTF-8"))) {
            for (String city; (city = reader.readLine()) != null; ) {
                cities.add(city);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A plain list, without the search box, hot cities or location row of the library's
        // screen.
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("picked_city", cities.get(position)));
            finish();
        });
        setContentView(list);
    }
}
