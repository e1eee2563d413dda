// Stand-in for Android-PickerView's ChinaDate (e.a_2): lengths of lunar months and leap months.
package com.contrarywind.d.e;

public final class a_2 {
    private a_2() {
    }

    /** Days of the leap month of that lunar year, 0 if it has none. */
    public static int a(int lunarYear) {
        for (int month = 1; month <= 12; month++) {
            int days = b_2.days(lunarYear, month, true);
            if (days > 0) {
                return days;
            }
        }
        return 0;
    }

    /** Days (29 or 30) of the ordinary lunar month 1-12 of that year. */
    public static int a(int lunarYear, int lunarMonth) {
        return b_2.days(lunarYear, lunarMonth, false);
    }
}
