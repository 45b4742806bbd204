/*
 * Immutable holder for one reminder's columns, all kept as strings, so a caller must parse counts
 * and dates itself. The fields are package-private and can be read directly within this package;
 * outside it only the getters apply.
 */
package com.cyvitix.reminder;

/**
 * One reminder, as a row of tableBasicInfo; howManyDays is the number of days it runs.
 */
public class ReminderItem {

    String tabletId;
    String tabletName;
    String tabletType;
    String qtyPerDose;
    String qtyType;
    String scheduleName;
    String startDate;
    String endDate;
    String instruction;
    String timeSlotId;
    String howManyDays;
    String totTablet;

    /**
     * Twelve string parameters in column order: tablet id, name, type, quantity per dose, quantity
     * type, schedule, start date, end date, instruction, time slot id, number of days and total
     * tablets. Since every parameter is a String, a swapped pair still compiles.
     */
    public ReminderItem(String tabletId, String tabletName, String tabletType, String qtyPerDose,
                        String qtyType, String scheduleName, String startDate, String endDate,
                        String instruction, String timeSlotId, String howManyDays, String totTablet) {
        this.tabletId = tabletId;
        this.tabletName = tabletName;
        this.tabletType = tabletType;
        this.qtyPerDose = qtyPerDose;
        this.qtyType = qtyType;
        this.scheduleName = scheduleName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.instruction = instruction;
        this.timeSlotId = timeSlotId;
        this.howManyDays = howManyDays;
        this.totTablet = totTablet;
    }

    public String getTabletId() {
        return tabletId;
    }

    public String getTabletName() {
        return tabletName;
    }

    public String getTabletType() {
        return tabletType;
    }

    public String getQtyPerDose() {
        return qtyPerDose;
    }

    public String getQtyType() {
        return qtyType;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public String getHowManyDays() {
        return howManyDays;
    }

    public String getTotTablet() {
        return totTablet;
    }
}
