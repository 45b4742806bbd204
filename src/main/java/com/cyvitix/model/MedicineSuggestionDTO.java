/*
 * Holds a medicine-suggestion reply: a list of MedicineDTO entries from the medicine key and an
 * error string. Either is null when its key is absent, so callers check both before reading the
 * list.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MedicineSuggestionDTO implements Serializable {

    @SerializedName("medicine")
    private List<MedicineDTO> medicine;
    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public List<MedicineDTO> getMedicine() {
        return medicine;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMedicine(List<MedicineDTO> medicine) {
        this.medicine = medicine;
    }
}
