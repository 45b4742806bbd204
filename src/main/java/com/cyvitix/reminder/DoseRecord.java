/*
 * Immutable string holder. The constructor takes the time slot id, tablet id, time slot, take and
 * intent id in that order, and the getters return them unchanged. The fields are package-private,
 * so classes in this package can also read them directly.
 */
package com.cyvitix.reminder;

/**
 * One dose time of a reminder, as a row of tableTimeStemp.
 */
public class DoseRecord {

    String timeSlotId;
    String tabletId;
    String timeSlot;
    String take;
    String intentId;

    public DoseRecord(String timeSlotId, String tabletId, String timeSlot, String take, String intentId) {
        this.timeSlotId = timeSlotId;
        this.tabletId = tabletId;
        this.timeSlot = timeSlot;
        this.take = take;
        this.intentId = intentId;
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public String getTabletId() {
        return tabletId;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTake() {
        return take;
    }

    public String getIntentId() {
        return intentId;
    }
}
