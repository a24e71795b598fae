/*
 * Stand-in for the Baidu map SDK's MapView (not served; see README.md): a plain View that keeps
 * what the app gives it (centre, zoom level within the SDK's 4..21, store markers and the marker
 * click listener) and draws nothing more than its background.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu's MapView hands markers, centre and zoom to the BaiduMap from getMap(), while here they
 * are set on the view itself.
 */
public class MapView extends View {

    private double centerLat;
    private double centerLon;
    private float zoom = 12;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * A point on the map with the object the app attached to it.
     */
    public class Marker {
        private final double lat;
        private final double lon;
        private final Object extraInfo;

        Marker(double lat, double lon, Object extraInfo) {
            this.lat = lat;
            this.lon = lon;
            this.extraInfo = extraInfo;
        }

        /**
         * Gives back whatever object was passed in, whereas Baidu's Marker keeps its extra info as
         * a Bundle.
         */
        public Object getExtraInfo() {
            return extraInfo;
        }

        /**
         * What a tap on the marker does.
         */
        public boolean performClick() {
            return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(this);
        }
    }

    public void setCenter(double lat, double lon) {
        centerLat = lat;
        centerLon = lon;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLon() {
        return centerLon;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = Math.max(4, Math.min(21, zoom));
    }

    public Marker addMarker(double lat, double lon, Object extraInfo) {
        Marker marker = new Marker(lat, lon, extraInfo);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }
}
