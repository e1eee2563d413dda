/*
 * A mutable result row for one matching day: its date, lunar parts, distance from today and
 * weekend flag, plus first and total markers filled in once the whole list is known. copy and
 * clone build a new item that shares the same Calendar and array instances.
 */
package com.qm.calendar.huangli.entity;

import java.util.Calendar;

public class GoodDayItem implements Cloneable {

    /**
     * true only on the first item of its list; total holds that list's size.
     */
    public boolean first;
    public int total;
    public Calendar date;
    public int daysFromToday;
    public int[] dateParts;
    public boolean weekend;

    public GoodDayItem() {
    }

    public GoodDayItem(Calendar date, boolean first, int total, int daysFromToday, int[] dateParts,boolean weekend) {
        this.date = date;
        this.first = first;
        this.total = total;
        this.daysFromToday = daysFromToday;
        this.dateParts = dateParts;
        this.weekend = weekend;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    public void setDateParts(int[] dateParts) {
        this.dateParts = dateParts;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public void setDaysFromToday(int daysFromToday) {
        this.daysFromToday = daysFromToday;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int[] getDateParts() {
        return dateParts;
    }

    public Calendar getDate() {
        return date;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public boolean isFirst() {
        return first;
    }

    /**
     * Converts the count to text, e.g. a total of 7 gives "7".
     */
    public String getTotalText() {
        return ""+total;
    }

    public int getDaysFromToday() {
        return daysFromToday;
    }

    /**
     * first and total reset to false and 0, so a copy placed in another list, as the weekend list
     * does, gets its own values later.
     */
    public GoodDayItem copy() {
        return new GoodDayItem(date, false, 0, daysFromToday, dateParts,weekend);

    }
}
