/*
 * Holds a store-search reply: a total count as text, a list of StoreZERO results and an error
 * string, each null when its key is absent.
 */
package com.cyvitix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchjResponseZERO implements Serializable {

    @SerializedName("total")
    private String total;
    @SerializedName("store")
    private List<StoreZERO> store;

    /**
     * The field is package-private, but Gson reads it by its annotation just as it reads the
     * private ones.
     */
    @SerializedName("error")
    String error;





    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }



    public String getTotal() {
        return total;
    }

    public List<StoreZERO> getStore() {
        return store;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setStore(List<StoreZERO> store) {
        this.store = store;
    }



    @Override
    public String toString() {
        return "SearchjResponseZERO{" +
                "total = '" + total + '\'' +
                ",store = '" + store + '\'' +
                "}";
    }
}
