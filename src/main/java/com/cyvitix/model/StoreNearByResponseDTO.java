/*
 * Holds a nearby-store reply with the same total and store keys as SearchjResponseZERO but no
 * error field, so Gson ignores an error key in the JSON.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreNearByResponseDTO implements Serializable {
    @SerializedName("total")
    private String total;
    @SerializedName("store")
    private List<StoreZERO> store;

    public List<StoreZERO> getStore() {
        return store;
    }

    public String getTotal() {
        return total;
    }

    public void setStore(List<StoreZERO> store) {
        this.store = store;
    }

    public void setTotal(String total) {
        this.total = total;
    }


    /**
     * Each store prints through Object.toString, since StoreZERO defines no toString of its own.
     */
    @Override
    public String toString() {
        return "StoreNearByResponseDTO{" +
                "total = '" + total + '\'' +
                ",store = '" + store + '\'' +
                "}";
    }
}
