/*
 * Gson body for a store registration: seven string fields, each filled by its own setter and
 * serialized under its snake_case name. There is only the default constructor and no getter. A
 * field whose setter is never called stays null, and Gson leaves nulls out by default.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterStoreRequestDTO implements Serializable {

    @SerializedName("contact_no")
    private String contactNo;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("message")
    private String message;

    /**
     * Sent as a string, not a JSON boolean.
     */
    @SerializedName("is_agree")
    private String isAgree;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("user_id")
    private String userId;

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
