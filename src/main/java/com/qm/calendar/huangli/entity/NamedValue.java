/*
 * Pairs a String name with an int value, which start as null and 0 and are also reachable as
 * public fields.
 */
package com.qm.calendar.huangli.entity;

public class NamedValue {

    public String name;
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
