/*
 * Builds the JSON body for the nearby-store request from latitude, longitude, user_id and page,
 * all strings set through setters; a field left unset stays null.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestStoreNearbyDTO implements Serializable {

    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("user_id")
    private String userId;
    /**
     * page is sent as text such as "2", so a caller holding an int page must convert it before
     * calling setPage.
     */
    @SerializedName("page")
    private String page;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPage() {
        return page;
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

    public void setPage(String page) {
        this.page = page;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
