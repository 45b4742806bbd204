/*
 * Read-only holder. The constructor sets the name, the availability flag and the id, in that
 * order, and no setter changes them afterwards.
 */
package com.cyvitix.model;

/**
 * One medicine checked at a store: its name, whether the store has it, and its id.
 */
public class medicineAveliblePoJo {

    private String medicineName;
    private boolean available;
    private String id;

    public medicineAveliblePoJo(String medicineName, boolean available, String id) {
        this.medicineName = medicineName;
        this.available = available;
        this.id = id;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getId() {
        return id;
    }
}
