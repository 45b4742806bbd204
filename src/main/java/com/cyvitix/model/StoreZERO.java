/*
 * Holds one store as returned in search and nearby replies: name, owner, contact, opening texts,
 * address parts, position, discount flag, distance and a medicine_search flag. Gson fills every
 * field from its annotated key. All fields but medicine_search are strings, so numbers such as
 * latitude and distance arrive as text, and a missing key leaves null.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreZERO implements Serializable {



    /**
     * The opening fields are String here, whereas RegisterResponseDTO reads the same keys as
     * Object; Gson reads a JSON number here as its text, but a nested object would make it fail.
     */
    @SerializedName("store_open2")
    private String storeOpen2;
    @SerializedName("store_open1")
    private String storeOpen1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("state")
    private String state;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("country")
    private String country;
    @SerializedName("store_id")
    private String storeId;

    @SerializedName("pincode")
    private String pincode;
    @SerializedName("store_owner_name")
    private String storeOwnerName;
    /**
     * store_contact keeps its snake_case name in the field and accessors, unlike the camelCase
     * fields around it.
     */
    @SerializedName("store_contact")
    private String store_contact;

    @SerializedName("city")
    private String city;
    @SerializedName("address1")
    private String address1;
    /**
     * is_discount stays the raw string; nothing here reads it as a flag.
     */
    @SerializedName("is_discount")
    private String isDiscount;

    @SerializedName("distance")
    private String distance;
    @SerializedName("store_name")
    private String storeName;
    @SerializedName("longitude")
    private String longitude;
    /**
     * This is a primitive boolean, so an absent medicine_search key reads as false rather than
     * null.
     */
    @SerializedName("medicine_search")
    private boolean medicineSearch;


    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Appends the unit on every read: a stored distance of "1.75" returns "1.75 km" and a null
     * returns "null km". setDistance stores the raw value, so a value that already ends in km
     * would gain a second unit.
     */
    public String getDistance() {
        return distance+" km";
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreOpen1() {
        return storeOpen1;
    }

    public String getStoreOpen2() {
        return storeOpen2;
    }

    public String getStoreOwnerName() {
        return storeOwnerName;
    }

    public String getStore_contact() {
        return store_contact;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreOpen1(String storeOpen1) {
        this.storeOpen1 = storeOpen1;
    }

    public void setStoreOpen2(String storeOpen2) {
        this.storeOpen2 = storeOpen2;
    }

    public void setStoreOwnerName(String storeOwnerName) {
        this.storeOwnerName = storeOwnerName;
    }

    public void setStore_contact(String store_contact) {
        this.store_contact = store_contact;
    }

    public boolean isMedicineSearch() {
        return medicineSearch;
    }

    public void setMedicineSearch(boolean medicineSearch) {
        this.medicineSearch = medicineSearch;
    }
}
