/*
 * Groups an error text with arrays of Medicine and StoreZERO items and a UserDTO, all without
 * serialization annotations, so a mapper fills them by field name.
 */
package com.cyvitix.model;

public class MyPojo
{
    private String error;

    /**
     * These are arrays rather than lists; an absent key leaves them null, not empty.
     */
    private Medicine[] medicine;

    private StoreZERO[] store;

    private UserDTO user;

    public String getError ()
    {
        return error;
    }

    public Medicine[] getMedicine() {
        return medicine;
    }

    public StoreZERO[] getStore() {
        return store;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMedicine(Medicine[] medicine) {
        this.medicine = medicine;
    }

    public void setStore(StoreZERO[] store) {
        this.store = store;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }
}
