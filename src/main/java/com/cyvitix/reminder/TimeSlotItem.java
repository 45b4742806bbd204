/*
 * Holds one selectable time slot: a display label, an id, a selected flag and an optional extra
 * string.
 */
package com.cyvitix.reminder;

public class TimeSlotItem {

    String label;
    String id;
    boolean selected = false;

    public TimeSlotItem(String label, String id, boolean selected) {
        this.label = label;
        this.id = id;
        this.selected = selected;
    }

    /**
     * Only this constructor sets extra; items built with the three-argument form return null from
     * getExtra.
     */
    public TimeSlotItem(String label, String id, boolean selected, String extra) {
        this.label = label;
        this.id = id;
        this.selected = selected;
        this.extra = extra;
    }

    String extra;

    public String getExtra() {
        return extra;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Adapters read this flag when binding, so change it before asking them to rebind.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }
}
