/*
 * Builds the JSON body for the store search from a medicine id, store id, free search text,
 * position, radius, page and user id, each under its own key. Every value is a string set through
 * a setter, and because the class has no constructor arguments, any value not set stays null.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchRequestZERO implements Serializable {

    @SerializedName("medicine_id")
    private String medicineId;
    /**
     * store_id keeps its snake_case name in both the field and its accessors, while the other
     * fields are camelCase; the JSON key is the same either way.
     */
    @SerializedName("store_id")
    private String store_id;
    @SerializedName("search_text")
    private String searchText;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * radius is text such as "5"; no unit or range is checked here.
     */
    @SerializedName("radius")
    private String radius;
    @SerializedName("page")
    private String page;
    @SerializedName("user_id")
    private String userId;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public String getPage() {
        return page;
    }

    public String getRadius() {
        return radius;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
