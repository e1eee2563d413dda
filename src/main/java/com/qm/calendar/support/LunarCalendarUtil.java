package com.qm.calendar.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Chinese lunar calendar, the 24 solar terms and the 干支 of the day and the month, computed from
 * the apparent positions of the sun and the moon in China Standard Time (UTC+8). Valid from
 * 1901-01-01 to 2100-01-31.
 * <p>
 * A lunar month starts on the day of a new moon; the month holding the winter solstice (冬至) is the
 * 11th; when 13 months lie between two 11th months, the first one without a principal term (中气) is
 * the leap month. 干支 indexes count from 0 = 甲子 (stem = index % 10, branch = index % 12).
 * Solar months are 0-based as in {@link java.util.Calendar}, except where a parameter says month1.
 */
public class LunarCalendarUtil {

    private static final String[] TERM_NAMES = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪",
            "大雪", "冬至"};
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] NUMBERS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The largest terms of VSOP87 for the earth's heliocentric longitude: {A, B, C} per term, in 1e-8 rad. */
    private static final double[][][] EARTH_L = {
            {{175347046, 0, 0}, {3341656, 4.6692568, 6283.07585}, {34894, 4.6261, 12566.1517},
                    {3497, 2.7441, 5753.3849}, {3418, 2.8289, 3.5231}, {3136, 3.6277, 77713.7715},
                    {2676, 4.4181, 7860.4194}, {2343, 6.1352, 3930.2097}, {1324, 0.7425, 11506.7698},
                    {1273, 2.0371, 529.691}, {1199, 1.1096, 1577.3435}, {990, 5.233, 5884.927},
                    {902, 2.045, 26.298}, {857, 3.508, 398.149}, {780, 1.179, 5223.694},
                    {753, 2.533, 5507.553}, {505, 4.583, 18849.228}, {492, 4.205, 775.523},
                    {357, 2.92, 0.067}, {317, 5.849, 11790.629}, {284, 1.899, 796.298},
                    {271, 0.315, 10977.079}, {243, 0.345, 5486.778}, {206, 4.806, 2544.314},
                    {205, 1.869, 5573.143}, {202, 2.4458, 6069.777}, {156, 0.833, 213.299},
                    {132, 3.411, 2942.463}, {126, 1.083, 20.775}, {115, 0.645, 0.98},
                    {103, 0.636, 4694.003}, {102, 0.976, 15720.839}, {102, 4.267, 7.114}},
            {{628331966747.0, 0, 0}, {206059, 2.678235, 6283.07585}, {4303, 2.6351, 12566.1517},
                    {425, 1.59, 3.523}, {119, 5.796, 26.298}, {109, 2.966, 1577.344}, {93, 2.59, 18849.23},
                    {72, 1.14, 529.69}, {68, 1.87, 398.15}, {67, 4.41, 5507.55}, {59, 2.89, 5223.69}},
            {{52919, 0, 0}, {8720, 1.0721, 6283.0758}, {309, 0.867, 12566.152}},
            {{289, 5.844, 6283.076}, {35, 0, 0}, {17, 5.49, 12566.15}},
            {{114, 3.142, 0}}};

    /** Sine terms of a new moon's true time (days): {coefficient, power of E, M, M', F, Ω}. */
    private static final double[][] NEW_MOON_TERMS = {
            {-0.40720, 0, 0, 1, 0, 0}, {0.17241, 1, 1, 0, 0, 0}, {0.01608, 0, 0, 2, 0, 0},
            {0.01039, 0, 0, 0, 2, 0}, {0.00739, 1, -1, 1, 0, 0}, {-0.00514, 1, 1, 1, 0, 0},
            {0.00208, 2, 2, 0, 0, 0}, {-0.00111, 0, 0, 1, -2, 0}, {-0.00057, 0, 0, 1, 2, 0},
            {0.00056, 1, 1, 2, 0, 0}, {-0.00042, 0, 0, 3, 0, 0}, {0.00042, 1, 1, 0, 2, 0},
            {0.00038, 1, 1, 0, -2, 0}, {-0.00024, 1, -1, 2, 0, 0}, {-0.00017, 0, 0, 0, 0, 1},
            {-0.00007, 0, 2, 1, 0, 0}, {0.00004, 0, 0, 2, -2, 0}, {0.00004, 0, 3, 0, 0, 0},
            {0.00003, 0, 1, 1, -2, 0}, {0.00003, 0, 0, 2, 2, 0}, {-0.00003, 0, 1, 1, 2, 0},
            {0.00003, 0, -1, 1, 2, 0}, {-0.00002, 0, -1, 1, -2, 0}, {-0.00002, 0, 1, 3, 0, 0},
            {0.00002, 0, 0, 4, 0, 0}};

    /** Planetary corrections of a new moon: {coefficient, A0, A per lunation}. */
    private static final double[][] NEW_MOON_PLANETS = {
            {0.000325, 299.77, 0.107408}, {0.000165, 251.88, 0.016321}, {0.000164, 251.83, 26.651886},
            {0.000126, 349.42, 36.412478}, {0.000110, 84.66, 18.206239}, {0.000062, 141.74, 53.303771},
            {0.000060, 207.14, 2.453732}, {0.000056, 154.84, 7.306860}, {0.000047, 34.52, 27.261239},
            {0.000042, 207.19, 0.121824}, {0.000040, 291.34, 1.844379}, {0.000037, 161.72, 24.198154},
            {0.000035, 239.56, 25.513099}, {0.000023, 331.55, 3.592518}};

    /** Solar terms per year: day numbers (Julian day numbers of the civil dates) of 小寒 … 冬至. */
    private static final Map<Integer, int[]> TERMS = new ConcurrentHashMap<>();
    /** Lunar months from the 11th month of year - 1 to that of year: {first day, lunar year, month, leap}. */
    private static final Map<Integer, int[][]> MONTHS = new ConcurrentHashMap<>();

    /**
     * 干支 index of the day, 0 = 甲子.
     */
    public static int getDayCyclical(int year, int month, int day) {
        return Math.floorMod(dayNumber(year, month + 1, day) + 49, 60);
    }

    /**
     * 干支 index of the month, which changes at the 12 sectional terms (节: 立春 starts 寅, 惊蛰 卯, …, 小寒
     * 丑); its stem follows the year from 立春.
     */
    public static int getMonthCyclical(int year, int month, int day) {
        int date = dayNumber(year, month + 1, day);
        int[] terms = terms(year);
        for (int k = 22; k >= 0; k -= 2) {
            if (terms[k] <= date) {
                return Math.floorMod(12 * (year - 1984) + k / 2 + 1, 60);
            }
        }
        // before 小寒: the 子 month that began at 大雪 of the year before
        return Math.floorMod(12 * (year - 1984), 60);
    }

    /**
     * The lunar date of a solar date: {lunar year, lunar month 1-12, lunar day 1-30, 1 if the month is a
     * leap month else 0}. The lunar year is the one that begins at the Spring Festival.
     */
    public static int[] solarToLunar(int year, int month1, int day) {
        int date = dayNumber(year, month1, day);
        int[][] months = months(year);
        if (date >= months[months.length - 1][0]) {
            months = months(year + 1);
        }
        int i = 0;
        while (months[i + 1][0] <= date) {
            i++;
        }
        return new int[]{months[i][1], months[i][2], date - months[i][0] + 1, months[i][3]};
    }

    /**
     * The solar date {year, month 1-12, day} of a lunar date; null if that year has no such month.
     */
    public static int[] lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean leap) {
        int[] month = findMonth(lunarYear, lunarMonth, leap);
        return month == null ? null : solarDate(month[0] + lunarDay - 1);
    }

    /**
     * The leap month (1-12) of a lunar year, 0 if it has none.
     */
    public static int getLeapMonth(int lunarYear) {
        for (int year = lunarYear; year <= lunarYear + 1; year++) {
            int[][] months = months(year);
            for (int i = 0; i < months.length - 1; i++) {
                if (months[i][1] == lunarYear && months[i][3] == 1) {
                    return months[i][2];
                }
            }
        }
        return 0;
    }

    /**
     * Days (29 or 30) of a lunar month, 0 if that year has no such month.
     */
    public static int getLunarMonthDays(int lunarYear, int lunarMonth, boolean leap) {
        int[] month = findMonth(lunarYear, lunarMonth, leap);
        return month == null ? 0 : month[1] - month[0];
    }

    /**
     * Name of the solar term that falls on the date, null if none does.
     */
    public static String getSolarTermName(int year, int month, int day) {
        int date = dayNumber(year, month + 1, day);
        int[] terms = terms(year);
        for (int k = 0; k < terms.length; k++) {
            if (terms[k] == date) {
                return TERM_NAMES[k];
            }
        }
        return null;
    }

    /**
     * 正月 二月 … 十月 冬月 腊月, with 闰 before a leap month.
     */
    public static String getLunarMonthName(int lunarMonth, boolean leap) {
        return (leap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] + "月";
    }

    /**
     * 初一 … 初十, 十一 … 二十, 廿一 … 三十.
     */
    public static String getLunarDayName(int lunarDay) {
        if (lunarDay == 20 || lunarDay == 30) {
            return NUMBERS[lunarDay / 10] + "十";
        }
        return DAY_TENS[lunarDay / 10 - (lunarDay % 10 == 0 ? 1 : 0)] + NUMBERS[lunarDay % 10];
    }

    /**
     * 0 = 星期日 … 6 = 星期六 (Calendar.DAY_OF_WEEK - 1).
     */
    public static String getWeekName(int week) {
        return WEEK_NAMES[week];
    }

    /** {first day, first day of the next month} of a lunar month, or null. */
    private static int[] findMonth(int lunarYear, int lunarMonth, boolean leap) {
        for (int year = lunarYear; year <= lunarYear + 1; year++) {
            int[][] months = months(year);
            for (int i = 0; i < months.length - 1; i++) {
                if (months[i][1] == lunarYear && months[i][2] == lunarMonth && months[i][3] == (leap ? 1 : 0)) {
                    return new int[]{months[i][0], months[i + 1][0]};
                }
            }
        }
        return null;
    }

    private static int[][] months(int year) {
        int[][] months = MONTHS.get(year);
        if (months != null) {
            return months;
        }
        int[] terms = terms(year);
        int first = lunationOn(terms(year - 1)[23]);
        int count = lunationOn(terms[23]) - first;
        int leapIndex = -1;
        if (count == 13) {
            // the first month after the 11th that holds no principal term (中气: 大寒, 雨水, … 小雪)
            for (int i = 1; i < count && leapIndex < 0; i++) {
                int start = newMoonDay(first + i);
                int end = newMoonDay(first + i + 1);
                leapIndex = i;
                for (int k = 1; k < 23; k += 2) {
                    if (terms[k] >= start && terms[k] < end) {
                        leapIndex = -1;
                        break;
                    }
                }
            }
        }
        months = new int[count + 1][];
        int month = 10;
        int lunarYear = year - 1;
        for (int i = 0; i < count; i++) {
            boolean leap = i == leapIndex;
            if (!leap) {
                month = month % 12 + 1;
                if (month == 1) {
                    lunarYear = year;
                }
            }
            months[i] = new int[]{newMoonDay(first + i), lunarYear, month, leap ? 1 : 0};
        }
        months[count] = new int[]{newMoonDay(first + count)};
        MONTHS.put(year, months);
        return months;
    }

    /** Number (k, 0 = January 2000) of the lunation whose first day is on or before the day. */
    private static int lunationOn(int date) {
        int k = (int) Math.floor((date - 2451550.1) / 29.530588861);
        while (newMoonDay(k) > date) {
            k--;
        }
        while (newMoonDay(k + 1) <= date) {
            k++;
        }
        return k;
    }

    private static int[] terms(int year) {
        int[] terms = TERMS.get(year);
        if (terms == null) {
            terms = new int[24];
            for (int k = 0; k < 24; k++) {
                // 小寒 is at 285°, each term 15° further; start from the mean date of the term
                double target = (285 + 15 * k) % 360;
                double jde = 2451545.0 + 365.2422 * (year - 2000) + 5.0 + 15.2184 * k;
                for (int i = 0; i < 10; i++) {
                    double delta = ((target - sunLongitude(jde)) % 360 + 540) % 360 - 180;
                    jde += delta * 365.2422 / 360;
                    if (Math.abs(delta) < 1e-7) {
                        break;
                    }
                }
                terms[k] = civilDay(jde, false);
            }
            TERMS.put(year, terms);
        }
        return terms;
    }

    /** Apparent geocentric longitude of the sun in degrees at a Julian ephemeris day. */
    private static double sunLongitude(double jde) {
        double t = (jde - 2451545.0) / 365250.0;
        double l = 0;
        for (int i = EARTH_L.length - 1; i >= 0; i--) {
            double sum = 0;
            for (double[] term : EARTH_L[i]) {
                sum += term[0] * Math.cos(term[1] + term[2] * t);
            }
            l = l * t + sum;
        }
        double c = t * 10;
        double anomaly = Math.toRadians(357.52911 + 35999.05029 * c);
        double radius = 1.000140 - 0.016708 * Math.cos(anomaly) - 0.000139 * Math.cos(2 * anomaly);
        double node = Math.toRadians(125.04452 - 1934.136261 * c);
        double sun = Math.toRadians(280.4665 + 36000.7698 * c);
        double moon = Math.toRadians(218.3165 + 481267.8813 * c);
        double nutation = -17.20 * Math.sin(node) - 1.32 * Math.sin(2 * sun) - 0.23 * Math.sin(2 * moon)
                + 0.21 * Math.sin(2 * node);
        // heliocentric to geocentric, FK5 frame, nutation and aberration (arcseconds)
        return Math.toDegrees(l / 1e8) + 180 + (-0.09033 + nutation - 20.4898 / radius) / 3600;
    }

    /** Civil day (UTC+8) of the new moon of lunation k. */
    private static int newMoonDay(int k) {
        double t = k / 1236.85;
        double jde = 2451550.09766 + 29.530588861 * k + 0.00015437 * t * t - 0.000000150 * t * t * t
                + 0.00000000073 * t * t * t * t;
        double e = 1 - 0.002516 * t - 0.0000074 * t * t;
        double[] args = {
                Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t * t - 0.00000011 * t * t * t),
                Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t * t + 0.00001238 * t * t * t
                        - 0.000000058 * t * t * t * t),
                Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t * t - 0.00000227 * t * t * t
                        + 0.000000011 * t * t * t * t),
                Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t * t + 0.00000215 * t * t * t)};
        for (double[] term : NEW_MOON_TERMS) {
            double angle = term[2] * args[0] + term[3] * args[1] + term[4] * args[2] + term[5] * args[3];
            jde += term[0] * Math.pow(e, term[1]) * Math.sin(angle);
        }
        for (int i = 0; i < NEW_MOON_PLANETS.length; i++) {
            double[] term = NEW_MOON_PLANETS[i];
            double angle = term[1] + term[2] * k - (i == 0 ? 0.009173 * t * t : 0);
            jde += term[0] * Math.sin(Math.toRadians(angle));
        }
        return civilDay(jde, true);
    }

    /**
     * Day number of the civil date of a Julian ephemeris day in UTC+8; new moons before 1929 in the mean
     * time of Beijing, as the calendars of those years counted them.
     */
    private static int civilDay(double jde, boolean newMoon) {
        double ut = jde - deltaT(jde) / 86400;
        return (int) Math.floor(ut + 0.5 + (newMoon && ut < 2425612 ? 116.4 / 360 : 8 / 24.0));
    }

    /** TT - UT in seconds (polynomials of Espenak and Meeus, 1900-2150). */
    private static double deltaT(double jde) {
        double y = 2000 + (jde - 2451545.0) / 365.25;
        double t;
        if (y < 1920) {
            t = y - 1900;
            return -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * t * t * t - 0.000197 * t * t * t * t;
        } else if (y < 1941) {
            t = y - 1920;
            return 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * t * t * t;
        } else if (y < 1961) {
            t = y - 1950;
            return 29.07 + 0.407 * t - t * t / 233 + t * t * t / 2547;
        } else if (y < 1986) {
            t = y - 1975;
            return 45.45 + 1.067 * t - t * t / 260 - t * t * t / 718;
        } else if (y < 2005) {
            t = y - 2000;
            return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t + 0.000651814 * t * t * t * t
                    + 0.00002373599 * t * t * t * t * t;
        } else if (y < 2050) {
            t = y - 2000;
            return 62.92 + 0.32217 * t + 0.005589 * t * t;
        }
        t = (y - 1820) / 100;
        return -20 + 32 * t * t - 0.5628 * (2150 - y);
    }

    /** Julian day number of a Gregorian date. */
    private static int dayNumber(int year, int month1, int day) {
        int a = (14 - month1) / 12;
        int y = year + 4800 - a;
        int m = month1 + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    /** {year, month 1-12, day} of a Julian day number. */
    private static int[] solarDate(int dayNumber) {
        int a = dayNumber + 32044;
        int b = (4 * a + 3) / 146097;
        int c = a - 146097 * b / 4;
        int d = (4 * c + 3) / 1461;
        int e = c - 1461 * d / 4;
        int m = (5 * e + 2) / 153;
        return new int[]{100 * b + d - 4800 + m / 10, m + 3 - 12 * (m / 10), e - (153 * m + 2) / 5 + 1};
    }
}
