// Stand-in for the haibin CalendarView library's Calendar (one day of the calendar), under the ProGuard letters the app calls.
package com.haibin.calendarview;

import com.qm.calendar.support.LunarCalendarUtil;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String lunar = "";
    private String scheme;
    private int schemeColor;
    private boolean weekend;
    private int week;
    private Calendar lunarCalendar;
    private String solarTerm = "";
    private String gregorianFestival = "";
    private boolean leapMonth;
    private String traditionFestival = "";

    /** Year. */
    public int a() {
        return year;
    }

    public void a(int year) {
        this.year = year;
    }

    /** Month 1-12 (the lunar month on {@link #l()}). */
    public int b() {
        return month;
    }

    public void b(int month) {
        this.month = month;
    }

    /** Scheme text, such as a holiday badge. */
    public void b(String scheme) {
        this.scheme = scheme;
    }

    /** Day of the month (the lunar day on {@link #l()}). */
    public int c() {
        return day;
    }

    public void c(int day) {
        this.day = day;
    }

    /** Whether the day belongs to the month the page shows. */
    public boolean d() {
        return currentMonth;
    }

    /** Whether the day is today. */
    public boolean e() {
        return currentDay;
    }

    /** Text under the day number: festival, solar term or lunar day. */
    public String f() {
        return lunar;
    }

    public String g() {
        return scheme;
    }

    public int h() {
        return schemeColor;
    }

    public boolean j() {
        return weekend;
    }

    /** Day of the week, 0 = Sunday. */
    public int k() {
        return week;
    }

    /** The lunar date of this day: year, month and day hold the lunar values, o() the leap month. */
    public Calendar l() {
        return lunarCalendar;
    }

    public String m() {
        return solarTerm;
    }

    public String n() {
        return gregorianFestival;
    }

    public boolean o() {
        return leapMonth;
    }

    public String p() {
        return traditionFestival;
    }

    /**
     * Fills every derived field of the day y-m-d; pageMonth is the month of the page showing it.
     */
    static Calendar create(int y, int m, int d, int pageMonth, int[] today, java.util.Map<String, Calendar> schemes) {
        Calendar c = new Calendar();
        c.year = y;
        c.month = m;
        c.day = d;
        c.currentMonth = m == pageMonth;
        c.currentDay = y == today[0] && m == today[1] && d == today[2];
        java.util.Calendar g = new java.util.GregorianCalendar(y, m - 1, d);
        c.week = g.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        c.weekend = c.week == 0 || c.week == 6;
        int[] lunar = LunarUtil.solarToLunar(y, m, d);
        c.lunarCalendar = new Calendar();
        c.lunarCalendar.year = lunar[0];
        c.lunarCalendar.month = lunar[1];
        c.lunarCalendar.day = lunar[2];
        c.lunarCalendar.leapMonth = lunar[3] == 1;
        c.solarTerm = LunarUtil.solarTerm(y, m, d);
        c.gregorianFestival = LunarUtil.gregorianFestival(m, d);
        c.traditionFestival = LunarUtil.traditionFestival(lunar);
        c.lunar = !c.traditionFestival.isEmpty() ? c.traditionFestival
                : !c.gregorianFestival.isEmpty() ? c.gregorianFestival
                : !c.solarTerm.isEmpty() ? c.solarTerm
                : lunar[2] == 1 ? LunarCalendarUtil.getLunarMonthName(lunar[1], lunar[3] == 1) : LunarCalendarUtil.getLunarDayName(lunar[2]);
        Calendar s = schemes == null ? null : schemes.get(c.toString());
        if (s != null) {
            c.scheme = s.scheme;
            c.schemeColor = s.schemeColor;
        }
        return c;
    }

    /** Year, two-digit month and two-digit day: the key of the scheme map. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
