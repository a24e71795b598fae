// PLACEHOLDER until issue 9
package com.fennonor.car.model;

public class Gps {
    public String getCity() {
        return null;
    }
    public double getWgLat() {
        return 0;
    }
    public double getWgLon() {
        return 0;
    }
    public double getGcjLat() {
        return 0;
    }
    public double getGcjLon() {
        return 0;
    }
}
