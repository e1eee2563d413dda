// Stand-in for Android-PickerView's LunarCalendar (e.b_2): solar/lunar conversion by ICU4J's ChineseCalendar.
package com.contrarywind.d.e;

import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.TimeZone;

public final class b_2 {
    private static final ChineseCalendar CHINESE = new ChineseCalendar(TimeZone.GMT_ZONE);
    /** ChineseCalendar's extended year of the lunar year that starts in Gregorian year 0. */
    static final int EXTENDED_YEAR_OFFSET = 2637;

    private b_2() {
    }

    /**
     * Solar to lunar.
     *
     * @param month 1-12
     * @return {lunar year, lunar month 1-12, lunar day, 1 if the month is a leap month else 0}
     */
    public static synchronized int[] a(int year, int month, int day) {
        java.util.Calendar c = utc();
        c.set(year, month - 1, day);
        CHINESE.setTimeInMillis(c.getTimeInMillis());
        return new int[]{CHINESE.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET, CHINESE.get(ChineseCalendar.MONTH) + 1,
                CHINESE.get(ChineseCalendar.DAY_OF_MONTH), CHINESE.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    /**
     * Lunar to solar.
     *
     * @param lunarMonth 1-12
     * @return {year, month 1-12, day}
     */
    public static synchronized int[] a(int lunarYear, int lunarMonth, int lunarDay, boolean isLeapMonth) {
        set(lunarYear, lunarMonth, isLeapMonth);
        CHINESE.set(ChineseCalendar.DAY_OF_MONTH, lunarDay);
        java.util.Calendar c = utc();
        c.setTimeInMillis(CHINESE.getTimeInMillis());
        return new int[]{c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)};
    }

    /** Days of that lunar month, 0 when the year has no such leap month. */
    static synchronized int days(int lunarYear, int lunarMonth, boolean isLeapMonth) {
        set(lunarYear, lunarMonth, isLeapMonth);
        CHINESE.set(ChineseCalendar.DAY_OF_MONTH, 1);
        if (CHINESE.get(ChineseCalendar.MONTH) != lunarMonth - 1 || (CHINESE.get(ChineseCalendar.IS_LEAP_MONTH) == 1) != isLeapMonth) {
            return 0;
        }
        return CHINESE.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    private static void set(int lunarYear, int lunarMonth, boolean isLeapMonth) {
        CHINESE.clear();
        CHINESE.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + EXTENDED_YEAR_OFFSET);
        CHINESE.set(ChineseCalendar.MONTH, lunarMonth - 1);
        CHINESE.set(ChineseCalendar.IS_LEAP_MONTH, isLeapMonth ? 1 : 0);
    }

    private static java.util.Calendar utc() {
        java.util.Calendar c = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        c.clear();
        return c;
    }
}
