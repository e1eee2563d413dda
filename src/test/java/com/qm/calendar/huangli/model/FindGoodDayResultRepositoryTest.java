/*
 * Checks FindGoodDayResultRepository's search for days good for an activity, with the repository
 * built on the loaded almanac and a proxy AppDataManager. The first returned list holds the
 * matching days, and the second holds that list's weekend days in the same order. A solar search
 * has to cover twelve calendar months starting from today's. A lunar search has to cover twelve
 * consecutive lunar months, leap months included, each exactly once.
 */
package com.qm.calendar.huangli.model;

import android.app.Application;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.huangli.entity.GoodDayItem;
import com.qm.calendar.support.CalendarData;
import com.qm.calendar.support.LunarCalendarUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindGoodDayResultRepositoryTest {

    private final CalendarData almanac = new CalendarData();
    private FindGoodDayResultRepository repository;

    @Before
    public void create() {
        Application app = RuntimeEnvironment.getApplication();
        almanac.loadAll(app);
        // Every method called on this proxy returns the application, whatever the method's name or
        // arguments.
        AppDataManager manager = (AppDataManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AppDataManager.class}, (proxy, method, args) -> app);
        repository = FindGoodDayResultRepositoryFactory.newInstance(() -> manager, () -> almanac);
    }

    @Test
    public void solarSearchCoversTwelveMonthsFromTodayWithItsWeekends() {
        Calendar today = Calendar.getInstance();
        // a month less than half a year ahead: the search starts in this month
        Calendar chosen = (Calendar) today.clone();
        chosen.add(Calendar.MONTH, 5);
        ArrayList<ArrayList<GoodDayItem>> lists = repository.findGoodDays(chosen, "嫁娶", true, true);

        Set<Integer> months = new LinkedHashSet<>();
        List<GoodDayItem> weekends = new ArrayList<>();
        for (GoodDayItem item : lists.get(0)) {
            Calendar date = item.date;
            // Months are keyed as year × 12 + month so that neighbouring months differ by one
            // across a year end. For example, December 2025 is 24311 and January 2026 is 24312.
            months.add(date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH));
            // Each found day must list the activity among its yi entries, looked up by that day's
            // month and day cyclical values.
            String[] yiJi = almanac.getDayInfo(LunarCalendarUtil.getMonthCyclical(date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH), date.get(Calendar.DATE)), LunarCalendarUtil.getDayCyclical(
                    date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE)));
            assertTrue(yiJi[0].contains("嫁娶"));
            int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
                weekends.add(item);
            }
        }
        // The set keeps first-seen order, so this needs the days in month order with at least one
        // day in each of the twelve months.
        int first = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH);
        assertEquals(Arrays.asList(first, first + 1, first + 2, first + 3, first + 4, first + 5, first + 6, first + 7,
                first + 8, first + 9, first + 10, first + 11), new ArrayList<>(months));
        // The weekend list must hold the same days in the same order as they occur in the first
        // list.
        assertEquals(weekends.size(), lists.get(1).size());
        for (int i = 0; i < weekends.size(); i++) {
            assertEquals(weekends.get(i).date, lists.get(1).get(i).date);
        }
    }

    @Test
    public void lunarSearchTakesTwelveLunarMonthsEachOnce() {
        // the window starts half a year before the chosen date; which month a solar step would skip or
        // repeat depends on the day of the month, so several days are tried
        for (int dayOfMonth = 1; dayOfMonth <= 29; dayOfMonth += 7) {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.MONTH, 1);
            // Clamped to the month's last day, so in a 28-day month the loop's 29 becomes 28.
            start.set(Calendar.DATE, Math.min(dayOfMonth, start.getActualMaximum(Calendar.DATE)));
            Calendar chosen = (Calendar) start.clone();
            chosen.add(Calendar.MONTH, 6);
            ArrayList<ArrayList<GoodDayItem>> lists = repository.findGoodDays(chosen, "祭祀", true, false);

            List<String> months = new ArrayList<>();
            for (GoodDayItem item : lists.get(0)) {
                String month = lunarMonth(item.date);
                if (!months.contains(month)) {
                    months.add(month);
                }
            }
            // the twelve lunar months from the one holding the start, in order
            List<String> expected = new ArrayList<>();
            while (expected.size() < 12) {
                expected.add(lunarMonth(start));
                int[] lunar = lunarOf(start);
                // Moves to day 1 of the next lunar month by adding n − d + 1 days. For example,
                // day 5 of a 29-day month adds 25 days.
                start.add(Calendar.DATE, LunarCalendarUtil.getLunarMonthDays(lunar[0], lunar[1], lunar[3] == 1)
                        - lunar[2] + 1);
            }
            assertEquals(expected, months);
        }
    }

    private static int[] lunarOf(Calendar date) {
        // solarToLunar takes a 1-based month, hence the + 1 on Calendar's 0-based month.
        return LunarCalendarUtil.solarToLunar(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE));
    }

    private static String lunarMonth(Calendar date) {
        int[] lunar = lunarOf(date);
        // Puts 闰 before a leap month's number, so 2025-闰6 stays distinct from 2025-6.
        return lunar[0] + "-" + (lunar[3] == 1 ? "闰" : "") + lunar[1];
    }
}
