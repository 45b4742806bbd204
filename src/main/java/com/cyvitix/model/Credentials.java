/*
 * Carries request values for medicine and store lookups as plain strings, through public fields as
 * well as getters and setters, so code can set them either way. Each constructor fills only the
 * fields it names and leaves the rest null. The fields carry no serialization annotations, so any
 * JSON built from this class uses the field names as keys.
 */
package com.cyvitix.model;

public class Credentials {

    /**
     * Coordinates, radius and page are kept as text, e.g. latitude "12.97" and page "1", so
     * nothing here checks a range or a format.
     */
    public String user_id;
    public String medicine_id;
    public String search_text;
    public String radius;
    public String latitude;
    public String longitude;

    /**
     * page is only reachable through the public field or the seven-argument constructor.
     */
    public String page;


    public String medicine;
    public String unique_id;

    public Credentials(String medicine) {
        this.medicine = medicine;
    }

    public Credentials() {
    }

    public Credentials(String latitude, String longitude, String unique_id) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.unique_id = unique_id;
    }

    public Credentials(String medicine, String latitude, String longitude, String radius) {
        this.medicine = medicine;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    /**
     * Fills the search-style set of fields and leaves medicine and unique_id null; this shape
     * shares only latitude, longitude and radius with the medicine-name constructors.
     */
    public Credentials(String user_id, String medicine_id, String search_text, String latitude, String longitude, String radius, String page) {
        this.user_id = user_id;
        this.medicine_id = medicine_id;
        this.search_text = search_text;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.page = page;
    }


    public String getUser_id() {
        return user_id;
    }

    public String getMedicine_id() {
        return medicine_id;
    }

    public String getRadius() {
        return radius;
    }

    public String getSearch_text() {
        return search_text;
    }

    public String getMedicine() {
        return medicine;
    }

    public void setMedicine(String medicine) {
        this.medicine = medicine;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMedicine_id(String medicine_id) {
        this.medicine_id = medicine_id;

    }

    public void setSearch_text(String search_text) {
        this.search_text = search_text;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
}
