/*
 * Holds one medicine entry from a suggestion reply, mapping the snake_case medicine_id and
 * medicine_name keys onto camelCase fields. It implements Serializable, so it can be written with
 * Java serialization as well as with Gson.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicineDTO implements Serializable  {

    @SerializedName("medicine_id")
    private String medicineId;
    @SerializedName("medicine_name")
    private String medicineName;

    public String getMedicineId() {
        return medicineId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    /**
     * Quotes each value, so a null field prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "MedicineDTO{" +
                "medicine_id = '" + medicineId + '\'' +
                ",medicine_name = '" + medicineName + '\'' +
                "}";
    }
}
