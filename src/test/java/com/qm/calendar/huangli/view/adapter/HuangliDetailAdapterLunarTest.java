/*
 * Builds HuangliDayInfo through HuangliDetailAdapter.buildDayInfo with freshly loaded almanac data
 * and checks the lunar date at a leap month and the stem-branch month on either side of the solar
 * term that starts a month.
 */
package com.qm.calendar.huangli.view.adapter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.qm.calendar.huangli.entity.HuangliDayInfo;
import com.qm.calendar.support.CalendarData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuangliDetailAdapterLunarTest {

    private final CalendarData almanac = new CalendarData();
    private HuangliDetailAdapter adapter;

    @Before
    public void create() {
        Application app = RuntimeEnvironment.getApplication();
        almanac.loadAll(app);
        // The adapter is created with a plain RecyclerView and a null third argument; only
        // buildDayInfo is called, and no view is bound.
        adapter = new HuangliDetailAdapter(app, new RecyclerView(app), null, almanac);
    }

    private HuangliDayInfo dayInfo(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // set takes a zero-based month and leaves the time of day as it was, so (2025, 6, 25) is
        // July 25.
        calendar.set(year, month, day);
        return adapter.buildDayInfo(calendar);
    }

    @Test
    public void leapMonthAndSolarTermBoundary() {
        // 2025 has a leap sixth month from 2025-07-25
        assertEquals("闰六月初一", dayInfo(2025, 6, 25).getLunarDate());
        // 立春 2024-02-04 opens the 丙寅 month; the day before is still in 乙丑
        assertEquals("乙丑", dayInfo(2024, 1, 3).getGanZhiMonth());
        assertEquals("丙寅", dayInfo(2024, 1, 4).getGanZhiMonth());
    }
}
