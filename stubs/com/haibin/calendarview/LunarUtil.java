// Stand-in for the haibin CalendarView library's LunarUtil: lunar dates and solar terms handed on to the app's
// support.LunarCalendarUtil (so the month grid, the home card and the almanac screens agree), and the festival names.
package com.haibin.calendarview;

import com.qm.calendar.support.LunarCalendarUtil;

import java.util.HashMap;
import java.util.Map;

public final class LunarUtil {
    private static final Map<Integer, String> GREGORIAN = new HashMap<>();
    private static final Map<Integer, String> TRADITIONAL = new HashMap<>();

    static {
        String[] g = {"101元旦", "214情人节", "308妇女节", "312植树节", "401愚人节", "501劳动节", "504青年节", "601儿童节",
                "701建党节", "801建军节", "910教师节", "1001国庆节", "1224平安夜", "1225圣诞节"};
        String[] t = {"101春节", "115元宵节", "202龙抬头", "505端午节", "707七夕", "715中元节", "815中秋节", "909重阳节", "1208腊八节"};
        for (String s : g) GREGORIAN.put(Integer.valueOf(s.replaceAll("\\D", "")), s.replaceAll("\\d", ""));
        for (String s : t) TRADITIONAL.put(Integer.valueOf(s.replaceAll("\\D", "")), s.replaceAll("\\d", ""));
    }

    private LunarUtil() {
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

    /** The solar term falling on that day, or "". */
    static String solarTerm(int year, int month, int day) {
        String term = LunarCalendarUtil.getSolarTermName(year, month - 1, day);
        return term == null ? "" : term;
    }

    static String gregorianFestival(int month, int day) {
        String s = GREGORIAN.get(month * 100 + day);
        return s == null ? "" : s;
    }

    /** Lunar festival of a day whose lunar date is given; 除夕 is the last day of the twelfth month. */
    static String traditionFestival(int[] lunar) {
        if (lunar[3] == 1) {
            return "";
        }
        if (lunar[1] == 12 && lunar[2] == LunarCalendarUtil.getLunarMonthDays(lunar[0], 12, false)) {
            return "除夕";
        }
        String s = TRADITIONAL.get(lunar[1] * 100 + lunar[2]);
        return s == null ? "" : s;
    }
}
