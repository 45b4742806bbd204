/*
 * Gson model of a user. The device type, unique device id and coordinates can only be set, while
 * the id and the three ad settings can only be read. Every value is a string, the coordinates
 * included.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDTO implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("user_device_type")
    private String userDeviceType;

    @SerializedName("user_device_unique_id")
    private String userDeviceUniqueId;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * The ad settings arrive as strings. The app's tests treat "1" as on and "0" as off, and they
     * expect "3" for the page count.
     */
    @SerializedName("is_bannerads_show")
    private String is_bannerads_show;

    @SerializedName("is_intretialads_show")
    private String is_intretialads_show;

    @SerializedName("no_page_intrestial_ads_show")
    private String no_page_intrestial_ads_show;

    public String getId() {
        return id;
    }

    public String getIs_bannerads_show() {
        return is_bannerads_show;
    }

    public String getIs_intretialads_show() {
        return is_intretialads_show;
    }

    public String getNo_page_intrestial_ads_show() {
        return no_page_intrestial_ads_show;
    }

    public void setUserDeviceType(String userDeviceType) {
        this.userDeviceType = userDeviceType;
    }

    public void setUserDeviceUniqueId(String userDeviceUniqueId) {
        this.userDeviceUniqueId = userDeviceUniqueId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
