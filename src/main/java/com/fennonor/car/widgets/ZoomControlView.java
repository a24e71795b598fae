/*
 * Two stacked buttons that zoom a map in or out by one level per click. Clicks do nothing until
 * setMapView supplies a map.
 */
package com.fennonor.car.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;

/**
 * 地图缩放按钮：放大、缩小一级。
 */
public class ZoomControlView extends LinearLayout {

    private MapView mapView;

    public ZoomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addButton("+", 1);
        addButton("-", -1);
    }

    private void addButton(String text, int step) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (mapView != null) {
                // Each button captures its own step, +1 or -1, and adds it to the map's current
                // zoom.
                mapView.setZoom(mapView.getZoom() + step);
            }
        });
        addView(button);
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }
}
