/*
 * Searches twelve consecutive solar or lunar months for days whose almanac text contains a word,
 * returning all matches and weekend matches as two lists. findGoodDays picks the window and steps
 * month by month; buildGoodDays scans one whole month, asking the injected CalendarData for each
 * day's texts, and marks first and total per month before the months are joined.
 */
package com.qm.calendar.huangli.model;

import android.text.TextUtils;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.km.util.date.DateUtil;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.huangli.GoodDayContract;
import com.qm.calendar.huangli.entity.GoodDayItem;
import com.qm.calendar.support.CalendarData;
import com.qm.calendar.support.LunarCalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class FindGoodDayResultRepository extends BaseRepository implements GoodDayContract.GoodDayDataSource {

    /**
     * Set by FindGoodDayResultInjector after construction; buildGoodDays dereferences it for every
     * day, so it must be set before findGoodDays runs.
     */
    CalendarData almanacSource;

    public FindGoodDayResultRepository(AppDataManager dataManager) {
        super(dataManager);
    }

    /**
     * Collects the matching days of one month as two lists: all matching days and the matching weekend days.
     */
    private ArrayList<ArrayList<GoodDayItem>> buildGoodDays(Calendar startDate, String word, boolean isYi, boolean solarMode) {

        // Null here means no matches; findGoodDays skips a null month.
        if (startDate == null || TextUtils.isEmpty(word)) {
            return null;
        }

        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH);
        int startDay = startDate.get(Calendar.DATE);

        Calendar today = Calendar.getInstance();

        // Rejects years outside 1901..2099 and months before the current one; a start anywhere in
        // the current month or later passes.
        if (startYear < 1901 || startYear > 2099
                || (startYear < today.get(Calendar.YEAR)) || (startYear == today.get(Calendar.YEAR) && startMonth < today.get(Calendar.MONTH))
                ) {
            return null;
        }

        int dayOfWeek;

        ArrayList<ArrayList<GoodDayItem>> list = new ArrayList<>(2);
        ArrayList<GoodDayItem> goodDays = new ArrayList<>();
        ArrayList<GoodDayItem> weekendGoodDays = new ArrayList<>();

        int max;

        if (solarMode) {
            // whole solar month, from its first day
            max = startDate.getActualMaximum(Calendar.DAY_OF_MONTH);
            // This changes the Calendar passed in, which is why findGoodDays hands over a clone.
            startDate.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            // whole lunar month containing the start date (index 3 marks a leap month)
            int[] nextParts = LunarCalendar.solarToLunar(startYear, startMonth + 1, startDay);
            // A value of 1 converts the lunar first day with the leap flag and takes the length
            // from leapDays; 2 and any other value use the regular month and monthDays.
            switch (nextParts[3]) {
                case 1:
                    int[] next = LunarCalendar.lunarToSolar(nextParts[0], nextParts[1], 1, true);
                    startDate.set(next[0], next[1] - 1, next[2]);
                    max = ChinaDate.leapDays(nextParts[0]);
                    break;
                case 2:
                default:
                    next = LunarCalendar.lunarToSolar(nextParts[0], nextParts[1], 1, false);
                    startDate.set(next[0], next[1] - 1, next[2]);
                    max = ChinaDate.monthDays(nextParts[0], nextParts[1]);
                    break;
            }
        }

        for (int i = 0; i < max; i++) {
            int year = startDate.get(Calendar.YEAR);
            int month = startDate.get(Calendar.MONTH);
            int day = startDate.get(Calendar.DATE);

            int dayCyclical = LunarCalendarUtil.getDayCyclical(year, month, day);
            int monthCyclical = LunarCalendarUtil.getMonthCyclical(year, month, day);

            String[] keyWords = almanacSource.getDayInfo(monthCyclical, dayCyclical);

            String keyWord;
            // Index 0 is read for Yi, index 1 for Ji. A match is a plain substring test.
            if (isYi) {
                keyWord = keyWords[0];
            } else {
                keyWord = keyWords[1];
            }

            if (!TextUtils.isEmpty(keyWord) && keyWord.contains(word)) {
                GoodDayItem item = new GoodDayItem();
                // Cloned because startDate keeps advancing; sharing it would give every item the
                // same final date.
                item.setDate((Calendar) startDate.clone());
                int[] parts = LunarCalendar.solarToLunar(year, month + 1, day);
                item.setDateParts(parts);

                // A negative result is not stored, so the item keeps 0.
                int daysFromToday = DateUtil.daysBetween(today.getTimeInMillis(), startDate.getTimeInMillis());
                if (daysFromToday >= 0) {
                    item.setDaysFromToday(daysFromToday);
                }
                dayOfWeek = startDate.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek == Calendar.SATURDAY
                        || dayOfWeek == Calendar.SUNDAY) {
                    // Set before copy so the weekend copy also reports weekend; the copy's first
                    // and total are set in the weekend loop below.
                    item.setWeekend(true);
                    weekendGoodDays.add(item.copy());
                }
                goodDays.add(item);
            }
            startDate.add(Calendar.DATE, 1);
        }

        // first and total count only this month's list: three matches this month and two next
        // month give, after joining, totals 3, 3, 3, 2, 2 with the first and fourth items marked
        // first.
        for (int i = 0; i < goodDays.size(); i++) {

            GoodDayItem item = goodDays.get(i);
            if (i == 0) {
                item.setFirst(true);
            }
            item.setTotal(goodDays.size());
        }

        for (int i = 0; i < weekendGoodDays.size(); i++) {

            GoodDayItem item = weekendGoodDays.get(i);
            if (i == 0) {
                item.setFirst(true);
            }
            item.setTotal(weekendGoodDays.size());
        }
        list.add(goodDays);
        list.add(weekendGoodDays);
        return list;
    }

    @Override
    public ArrayList<ArrayList<GoodDayItem>> findGoodDays(Calendar startDate, String word, boolean isYi, boolean solarMode) {

        // Returned even for a null startDate, so callers get two empty lists, never null.
        ArrayList<GoodDayItem> goodDays = new ArrayList<>();
        ArrayList<GoodDayItem> weekendDays = new ArrayList<>();

        ArrayList<ArrayList<GoodDayItem>> goodDaysList = new ArrayList<>(2);
        goodDaysList.add(goodDays);
        goodDaysList.add(weekendDays);

        if (startDate != null) {
            Calendar startCalendar = (Calendar) startDate.clone();
            // The start is six months before the given date but not before today: for a date four
            // months ahead, six back is already past, so the search begins today.
            startCalendar.add(Calendar.MONTH, -6);
            Calendar now = Calendar.getInstance();
            if (startCalendar.compareTo(now) == -1) {
                // the search starts today
                startDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
            } else {
                startDate.add(Calendar.MONTH, -6);
            }
            now.set(2099, Calendar.DECEMBER, 31, 0, 0);

            // keep the twelve searched months within the supported range
            int months = DateUtil.monthsBetween(startDate, now);
            // With fewer than 11 months left before the end date set on now, the start moves back
            // by the shortfall: 5 left gives -6, so the twelfth month searched is the end month.
            if (months < 11) {
                months = months - 11;
                startDate.add(Calendar.MONTH, months);
            }

            for (int i = 0; i < 12; i++) {
                // Each month gets a clone, since buildGoodDays moves its start; the caller's
                // startDate is still changed by the steps below.
                ArrayList<ArrayList<GoodDayItem>> list = buildGoodDays((Calendar) startDate.clone(), word, isYi, solarMode);
                if (list != null && list.size() != 0) {
                    goodDays.addAll(list.get(0));
                    weekendDays.addAll(list.get(1));
                }
                // Lunar steps add 31 minus the lunar day, reaching day 1 or 2 of the next lunar
                // month: from day 10 of a 29-day month, 21 days on is day 2.
                if (solarMode) {
                    // Calendar clamps a 31st to a shorter month's last day, so solar months stay
                    // consecutive.
                    startDate.add(Calendar.MONTH, 1);
                } else {
                    // a day of the next lunar month: no lunar month is skipped or searched twice
                    startDate.add(Calendar.DATE, 31 - LunarCalendar.solarToLunar(startDate.get(Calendar.YEAR),
                            startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DATE))[2]);
                }
            }
            return goodDaysList;
        }
        return goodDaysList;
    }
}
