/*
 * Stand-in for PhotoPicker's picker screen (see PhotoPicker): a list of the image files in the
 * device's pictures folder; tapping one selects it, and once the photo count is reached their
 * paths are returned with RESULT_OK.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoPickerActivity extends Activity {

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                    photos.add(file.getAbsolutePath());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, photos));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the same photo a second time does not unselect it, unlike the library,
                // where taps toggle the selection.
                if (!selected.contains(photos.get(position))) {
                    selected.add(photos.get(position));
                }
                // Returns only when maxCount distinct photos are chosen, so with a maximum of 3
                // the third distinct tap returns; leaving earlier gives no selection, whereas the
                // library's done button returns any number up to the maximum.
                if (selected.size() >= maxCount) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected));
                    finish();
                }
            }
        });
        setContentView(list);
    }
}
