/*
 * Plain mutable record of a store: location, opening times, brands, contact and logo, each with a
 * getter and setter and no checks. It does not extend RealmObject, so RealmManager's
 * RealmModel-bounded helpers cannot store it.
 */
package com.dalbetia.rkserverapi.model;

public class EbikeStore {

    private String id;
    private String name;
    /**
     * A raw int with no constants defined here. A missing JSON value leaves it 0, the same as an
     * explicit 0.
     */
    private int type;
    private String brands;
    /**
     * Opening times stay unparsed strings, so comparing or formatting them is up to whoever reads
     * this object.
     */
    private String openStartTime;
    private String openEndTime;
    private String address;
    private String contact;
    private String logo;
    private String province;
    private String city;
    /**
     * Coordinates are primitive doubles, so a store never given a position reports 0.0, 0.0 rather
     * than null.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getOpenStartTime() {
        return openStartTime;
    }

    public void setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
    }

    public String getOpenEndTime() {
        return openEndTime;
    }

    public void setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
