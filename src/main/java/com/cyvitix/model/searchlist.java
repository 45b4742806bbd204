/*
 * Holds a short store entry of distance, address, store name and owner name without serialization
 * annotations, so any mapper matches the snake_case field names directly.
 */
package com.cyvitix.model;

public class searchlist {
    private String distance;

   private String address1;

   private String store_name;

   private String store_owner_name;

    public String getAddress1() {
        return address1;
    }

    /**
     * Returns distance exactly as stored, with no unit added, unlike StoreZERO.getDistance.
     */
    public String getDistance() {
        return distance;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_owner_name() {
        return store_owner_name;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_owner_name(String store_owner_name) {
        this.store_owner_name = store_owner_name;
    }

    /**
     * The ClassPojo label is fixed text, not the class name.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [distance = "+distance+", address1 = "+address1+", store_name = "+store_name+", store_owner_name = "+store_owner_name+"]";
    }
}
