package com.cyvitix.model;

public class MyPojo
{
    private String error;

    private Medicine[] medicine;

    private Store[] store;

    private User user;

    public String getError ()
    {
        return error;
    }

    public Medicine[] getMedicine() {
        return medicine;
    }

    public Store[] getStore() {
        return store;
    }

    public User getUser() {
        return user;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMedicine(Medicine[] medicine) {
        this.medicine = medicine;
    }

    public void setStore(Store[] store) {
        this.store = store;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
