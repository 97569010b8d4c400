// Stands in for the weekdays buttons library: a small replacement written for this app. One day
// of the row: its place in the row, its java.util.Calendar day, its label and whether it is picked.
package com.touchboarder.weekdaysbuttons;

public class WeekdaysDataItem {

    final int position;
    int calendarDayId;
    String label;
    boolean selected;

    WeekdaysDataItem(int position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public int getCalendarDayId() {
        return calendarDayId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }
}
