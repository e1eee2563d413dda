// Stand-in for Android-PickerView's LunarCalendar: solar/lunar conversion handed on to the app's
// support.LunarCalendarUtil, so that the picker and the almanac screens agree.
package com.bigkoo.pickerview.utils;

import com.qm.calendar.support.LunarCalendarUtil;

public final class LunarCalendar {
    private LunarCalendar() {
    }

    /**
     * Solar to lunar.
     *
     * @param month 1-12
     * @return {lunar year, lunar month 1-12, lunar day, 1 if the month is a leap month else 0}
     */
    public static int[] solarToLunar(int year, int month, int day) {
        return LunarCalendarUtil.solarToLunar(year, month, day);
    }

    /**
     * Lunar to solar.
     *
     * @param lunarMonth 1-12
     * @return {year, month 1-12, day}
     */
    public static int[] lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeapMonth) {
        return LunarCalendarUtil.lunarToSolar(lunarYear, lunarMonth, lunarDay, isLeapMonth);
    }
}
