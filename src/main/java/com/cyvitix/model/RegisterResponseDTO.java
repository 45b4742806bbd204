/*
 * Holds the reply of the registerStore call, which Gson fills from the JSON key in each
 * annotation. Most values stay strings, id is a primitive int, and four fields are typed Object so
 * that any JSON shape the server sends is accepted.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterResponseDTO implements Serializable {

    /**
     * An int cannot be null, so an absent id reads as 0, which callers cannot tell apart from a
     * real 0. A quoted number such as "12" still reads as 12, but text that is not a number makes
     * the whole parse fail.
     */
    @SerializedName("id")
    private  int id;

    @SerializedName("message")
    private String message;

    /**
     * is_agree is kept as the raw string the server sends; nothing here turns it into a boolean.
     */
    @SerializedName("is_agree")
    private String isAgree;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * Because the type is Object, Gson's default mapping applies: null stays null, a string
     * becomes a String, a number such as 5 becomes the Double 5.0, and a nested object becomes a
     * map. Callers must check the runtime type before casting, and the same holds for the other
     * Object fields below.
     */
    @SerializedName("store_contact")
    private Object storeContact;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("contact_no")
    private String contactNo;

    @SerializedName("store_open1")
    private Object storeOpen1;

    @SerializedName("store_open2")
    private Object storeOpen2;

    @SerializedName("store_owner_name")
    private Object storeOwnerName;

    @SerializedName("creation_date")
    private String creationDate;

    public String getContactNo() {
        return contactNo;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public int getId() {
        return id;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMessage() {
        return message;
    }

    public Object getStoreContact() {
        return storeContact;
    }

    public String getStoreName() {
        return storeName;
    }

    public Object getStoreOpen1() {
        return storeOpen1;
    }

    public Object getStoreOpen2() {
        return storeOpen2;
    }

    public Object getStoreOwnerName() {
        return storeOwnerName;
    }

    public String getUserId() {
        return userId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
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

    public void setStoreContact(Object storeContact) {
        this.storeContact = storeContact;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreOpen1(Object storeOpen1) {
        this.storeOpen1 = storeOpen1;
    }

    public void setStoreOpen2(Object storeOpen2) {
        this.storeOpen2 = storeOpen2;
    }

    public void setStoreOwnerName(Object storeOwnerName) {
        this.storeOwnerName = storeOwnerName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
