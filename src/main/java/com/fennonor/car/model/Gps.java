/*
 * Converts a WGS-84 position to GCJ-02 once, in the constructor, and keeps both positions with the
 * city name as an immutable value. The offset is applied only inside a rough bounding box around
 * China; elsewhere the GCJ-02 values equal the input.
 */
package com.fennonor.car.model;

/**
 * 用户位置：WGS-84 坐标、换算出的 GCJ-02（国测局）坐标和所在城市。
 */
public class Gps {

    /**
     * A is used below as the ellipsoid radius and EE as its eccentricity squared in the curvature
     * terms.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private final double wgLat;
    private final double wgLon;
    private final double gcjLat;
    private final double gcjLon;
    private final String city;

    public Gps(double wgLat, double wgLon, String city) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
        this.city = city;
        // Box bounds are longitude 72.004 to 137.8347 and latitude 0.8293 to 55.8271. For example,
        // (48.85, 2.35) fails on longitude and is kept unchanged.
        if (wgLon < 72.004 || wgLon > 137.8347 || wgLat < 0.8293 || wgLat > 55.8271) {
            // 中国境外不偏移
            gcjLat = wgLat;
            gcjLon = wgLon;
            return;
        }
        // x and y are offsets in degrees from the reference point 105°E, 35°N; both offset series
        // are evaluated at them.
        double x = wgLon - 105.0;
        double y = wgLat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = wgLat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // dLat is turned into degrees by dividing by the meridian radius of curvature at this
        // latitude, A(1−EE)/magic^1.5, times π/180. The next line does the same for dLon with the
        // parallel radius A/√magic·cos(lat).
        gcjLat = wgLat + (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // The box keeps latitude at most 55.8271°, so cos(radLat) stays well above zero and the
        // division stays bounded.
        gcjLon = wgLon + (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
    }

    public String getCity() {
        return city;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public double getGcjLat() {
        return gcjLat;
    }

    public double getGcjLon() {
        return gcjLon;
    }
}
