// Stand-in for Android-PickerView's ChinaDate (e.a_2): lengths of lunar months and leap months, from the app's
// support.LunarCalendarUtil.
package com.contrarywind.d.e;

import com.qm.calendar.support.LunarCalendarUtil;

public final class a_2 {
    private a_2() {
    }

    /** Days of the leap month of that lunar year, 0 if it has none. */
    public static int a(int lunarYear) {
        int leapMonth = LunarCalendarUtil.getLeapMonth(lunarYear);
        return leapMonth == 0 ? 0 : LunarCalendarUtil.getLunarMonthDays(lunarYear, leapMonth, true);
    }

    /** Days (29 or 30) of the ordinary lunar month 1-12 of that year. */
    public static int a(int lunarYear, int lunarMonth) {
        return LunarCalendarUtil.getLunarMonthDays(lunarYear, lunarMonth, false);
    }
}
