/*
 * Gson body carrying a list of store ids, serialized as the store_ids array and set only through
 * the constructor.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MedicineAnalysisRequestDTO implements Serializable {

    @SerializedName("store_ids")
    private List<String> storeIds;

    public MedicineAnalysisRequestDTO(List<String> storeIds) {
        this.storeIds = storeIds;
    }
}
