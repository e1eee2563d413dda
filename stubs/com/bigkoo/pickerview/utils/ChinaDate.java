// Stand-in for Android-PickerView's ChinaDate: lengths of lunar months and leap months, from the app's
// support.LunarCalendarUtil.
package com.bigkoo.pickerview.utils;

import com.qm.calendar.support.LunarCalendarUtil;

public final class ChinaDate {
    private ChinaDate() {
    }

    /** Days of the leap month of that lunar year, 0 if it has none. */
    public static int leapDays(int lunarYear) {
        int leapMonth = LunarCalendarUtil.getLeapMonth(lunarYear);
        return leapMonth == 0 ? 0 : LunarCalendarUtil.getLunarMonthDays(lunarYear, leapMonth, true);
    }

    /** Days (29 or 30) of the ordinary lunar month 1-12 of that year. */
    public static int monthDays(int lunarYear, int lunarMonth) {
        return LunarCalendarUtil.getLunarMonthDays(lunarYear, lunarMonth, false);
    }
}
