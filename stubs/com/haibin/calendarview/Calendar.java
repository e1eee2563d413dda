// Stand-in for the haibin CalendarView library's Calendar (one day of the calendar).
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

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** Month 1-12 (the lunar month on {@link #getLunarCalendar()}). */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /** Scheme text, such as a holiday badge. */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Day of the month (the lunar day on {@link #getLunarCalendar()}). */
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether the day belongs to the month the page shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Text under the day number: festival, solar term or lunar day. */
    public String getLunar() {
        return lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public boolean isWeekend() {
        return weekend;
    }

    /** Day of the week, 0 = Sunday. */
    public int getWeek() {
        return week;
    }

    /** The lunar date of this day: year, month and day hold the lunar values, isLeapMonth() the leap month. */
    public Calendar getLunarCalendar() {
        return lunarCalendar;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public boolean isLeapMonth() {
        return leapMonth;
    }

    public String getTraditionFestival() {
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
