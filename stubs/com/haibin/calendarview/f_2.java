// Stand-in for the haibin CalendarView library's LunarUtil (f_2): lunar dates from ICU4J's ChineseCalendar, solar terms
// from the sun's longitude (main VSOP87 terms, Meeus, Astronomical Algorithms), and the festival names of the month grid.
package com.haibin.calendarview;

import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.TimeZone;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAYS_TENS = {"初", "十", "廿"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /** From 小寒 (sun at 285°) on, two per Gregorian month. */
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    private static final Map<Integer, String> GREGORIAN = new HashMap<>();
    private static final Map<Integer, String> TRADITIONAL = new HashMap<>();
    private static final Map<Integer, int[]> TERM_DAYS = new HashMap<>();
    private static final ChineseCalendar CHINESE = new ChineseCalendar(TimeZone.GMT_ZONE);
    private static final long DAY_MS = 86400000L;
    private static final long CHINA_OFFSET_MS = 8 * 3600000L;

    static {
        String[] g = {"101元旦", "214情人节", "308妇女节", "312植树节", "401愚人节", "501劳动节", "504青年节", "601儿童节",
                "701建党节", "801建军节", "910教师节", "1001国庆节", "1224平安夜", "1225圣诞节"};
        String[] t = {"101春节", "115元宵节", "202龙抬头", "505端午节", "707七夕", "715中元节", "815中秋节", "909重阳节", "1208腊八节"};
        for (String s : g) GREGORIAN.put(Integer.valueOf(s.replaceAll("\\D", "")), s.replaceAll("\\d", ""));
        for (String s : t) TRADITIONAL.put(Integer.valueOf(s.replaceAll("\\D", "")), s.replaceAll("\\d", ""));
    }

    private f_2() {
    }

    /**
     * Solar to lunar.
     *
     * @param month 1-12
     * @return {lunar year, lunar month 1-12, lunar day, 1 if the month is a leap month else 0}
     */
    public static synchronized int[] a(int year, int month, int day) {
        CHINESE.setTimeInMillis(utcMillis(year, month, day));
        return new int[]{CHINESE.get(ChineseCalendar.EXTENDED_YEAR) - 2637, CHINESE.get(ChineseCalendar.MONTH) + 1,
                CHINESE.get(ChineseCalendar.DAY_OF_MONTH), CHINESE.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    static long utcMillis(int year, int month, int day) {
        java.util.Calendar c = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** The solar term falling on that day (China time), or "". */
    static synchronized String solarTerm(int year, int month, int day) {
        int[] days = TERM_DAYS.get(year * 12 + month);
        if (days == null) {
            days = new int[2];
            for (int i = 0; i < 2; i++) {
                long at = sunAt((285 + (month - 1) * 30 + i * 15) % 360, utcMillis(year, month, 6 + 15 * i)) + CHINA_OFFSET_MS;
                days[i] = (int) ((at - utcMillis(year, month, 1)) / DAY_MS) + 1;
            }
            TERM_DAYS.put(year * 12 + month, days);
        }
        return day == days[0] ? TERMS[(month - 1) * 2] : day == days[1] ? TERMS[(month - 1) * 2 + 1] : "";
    }

    /** The instant (UTC ms) near the estimate at which the sun's apparent longitude reaches that many degrees. */
    private static long sunAt(double degrees, long estimate) {
        double jd = estimate / (double) DAY_MS + 2440587.5;
        double x = (jd - 2415020) / 365.25;
        double deltaT = (-2.7 + 0.601 * x + 0.00066 * x * x) / 86400;
        for (int i = 0; i < 6; i++) {
            double diff = degrees - sunLongitude(jd + deltaT);
            diff -= 360 * Math.floor((diff + 180) / 360);
            jd += diff / 360 * 365.2422;
        }
        return Math.round((jd - 2440587.5) * DAY_MS);
    }

    /** Apparent geocentric longitude of the sun in degrees: the main VSOP87 terms of the earth, with FK5, nutation and aberration. */
    private static double sunLongitude(double jde) {
        double tau = (jde - 2451545) / 365250;
        double l = 0;
        for (int power = VSOP_L.length - 1; power >= 0; power--) {
            double sum = 0;
            for (double[] term : VSOP_L[power]) {
                sum += term[0] * Math.cos(term[1] + term[2] * tau);
            }
            l = l * tau + sum;
        }
        double t = tau * 10;
        double omega = Math.toRadians(125.04452 - 1934.136261 * t);
        double nutation = -17.20 * Math.sin(omega) - 1.32 * Math.sin(Math.toRadians(2 * (280.4665 + 36000.7698 * t)))
                - 0.23 * Math.sin(Math.toRadians(2 * (218.3165 + 481267.8813 * t))) + 0.21 * Math.sin(2 * omega);
        return Math.toDegrees(l / 1e8) + 180 + (nutation - 0.09033 - 20.4898) / 3600;
    }

    private static final double[][][] VSOP_L = {
            {{175347046, 0, 0}, {3341656, 4.6692568, 6283.0758500}, {34894, 4.62610, 12566.15170}, {3497, 2.7441, 5753.3849},
                    {3418, 2.8289, 3.5231}, {3136, 3.6277, 77713.7715}, {2676, 4.4181, 7860.4194}, {2343, 6.1352, 3930.2097},
                    {1324, 0.7425, 11506.7698}, {1273, 2.0371, 529.6910}, {1199, 1.1096, 1577.3435}, {990, 5.233, 5884.927},
                    {902, 2.045, 26.298}, {857, 3.508, 398.149}, {780, 1.179, 5223.694}, {753, 2.533, 5507.553},
                    {505, 4.583, 18849.228}, {492, 4.205, 775.523}, {357, 2.920, 0.067}, {317, 5.849, 11790.629},
                    {284, 1.899, 796.298}, {271, 0.315, 10977.079}, {243, 0.345, 5486.778}, {206, 4.806, 2544.314},
                    {205, 1.869, 5573.143}, {202, 2.458, 6069.777}, {156, 0.833, 213.299}, {132, 3.411, 2942.463},
                    {126, 1.083, 20.775}, {115, 0.645, 0.980}, {103, 0.636, 4694.003}, {102, 0.976, 15720.839},
                    {102, 4.267, 7.114}, {99, 6.21, 2146.17}, {98, 0.68, 155.42}, {86, 5.98, 161000.69},
                    {85, 1.30, 6275.96}, {85, 3.67, 71430.70}, {80, 1.81, 17260.15}},
            {{628331966747.0, 0, 0}, {206059, 2.678235, 6283.07585}, {4303, 2.6351, 12566.1517}, {425, 1.590, 3.523},
                    {119, 5.796, 26.298}, {109, 2.966, 1577.344}, {93, 2.59, 18849.23}, {72, 1.14, 529.69}, {68, 1.87, 398.15},
                    {67, 4.41, 5507.55}, {59, 2.89, 5223.69}, {56, 2.17, 155.42}, {45, 0.40, 796.30}, {36, 0.47, 775.52},
                    {29, 2.65, 7.11}, {21, 5.34, 0.98}, {19, 1.85, 5486.78}, {19, 4.97, 213.30}, {17, 2.99, 6275.96},
                    {16, 0.03, 2544.31}},
            {{52919, 0, 0}, {8720, 1.0721, 6283.0758}, {309, 0.867, 12566.152}, {27, 0.05, 3.52}, {16, 5.19, 26.30},
                    {16, 3.68, 155.42}, {10, 0.76, 18849.23}, {9, 2.06, 77713.77}, {7, 0.83, 775.52}, {5, 4.66, 1577.34}},
            {{289, 5.844, 6283.076}, {35, 0, 0}, {17, 5.49, 12566.15}},
            {{114, 3.142, 0}}};

    static String gregorianFestival(int month, int day) {
        String s = GREGORIAN.get(month * 100 + day);
        return s == null ? "" : s;
    }

    /** Lunar festival of a day whose lunar date is given; 除夕 is the day before the lunar new year. */
    static String traditionFestival(int year, int month, int day, int[] lunar) {
        if (lunar[3] == 1) {
            return "";
        }
        if (lunar[1] == 12 && lunar[2] >= 29) {
            long next = utcMillis(year, month, day) + DAY_MS;
            java.util.Calendar c = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
            c.setTimeInMillis(next);
            if (a(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH))[1] == 1) {
                return "除夕";
            }
        }
        String s = TRADITIONAL.get(lunar[1] * 100 + lunar[2]);
        return s == null ? "" : s;
    }

    static String monthName(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTHS[month - 1];
    }

    static String dayName(int day) {
        if (day == 10 || day == 20 || day == 30) {
            return (day == 10 ? "初" : day == 20 ? "二" : "三") + "十";
        }
        return DAYS_TENS[day / 10] + DIGITS[day % 10 - 1];
    }
}
