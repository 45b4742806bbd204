/*
 * Builds a JSON body that pairs a medicine text with a user_id, both sent under the keys shown and
 * both set together by the only constructor.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicineRequestDTO implements Serializable {

    @SerializedName("medicine")
    private String medicine;

    @SerializedName("user_id")
    private String user_id;

    /**
     * There is no no-argument constructor, so every instance starts with both values given, though
     * either may be null.
     */
    public MedicineRequestDTO(String medicine, String user_id) {
        this.medicine = medicine;
        this.user_id = user_id;
    }

    public String getMedicine() {
        return medicine;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setMedicine(String medicine) {
        this.medicine = medicine;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
