/*
 * Holds one medicine's id and name as strings without serialization annotations, so a mapper must
 * match the medicine_id and medicine_name field names directly.
 */
package com.cyvitix.model;

public class Medicine {
    private String medicine_id;

    private String medicine_name;

    public String getMedicine_id() {
        return medicine_id;
    }

    public String getMedicine_name() {
        return medicine_name;
    }

    public void setMedicine_id(String medicine_id) {
        this.medicine_id = medicine_id;
    }

    public void setMedicine_name(String medicine_name) {
        this.medicine_name = medicine_name;
    }

    /**
     * Labels the output ClassPojo rather than with the class name.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [medicine_id = "+medicine_id+", medicine_name = "+medicine_name+"]";
    }
}
