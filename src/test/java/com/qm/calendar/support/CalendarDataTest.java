package com.qm.calendar.support;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDataTest {

    private final CalendarData data = new CalendarData();

    @Before
    public void load() {
        data.loadAll(RuntimeEnvironment.getApplication());
    }

    @Test
    public void yiJiOfADayFollowItsOfficerAndStem() {
        // 2024-01-01: 甲子 day of the 甲子 month, a 建 day: 宜 出行, 忌 动土, and 甲 days do not open the granary
        String[] jianDay = data.getDayInfo(0, 0);
        assertTrue(jianDay[0].contains("出行"));
        assertTrue(jianDay[1].contains("动土"));
        assertTrue(jianDay[1].contains("开仓"));
        // 2024-01-07: 庚午 clashes with the 子 month (破 day): no wedding
        String[] poDay = data.getDayInfo(0, 6);
        assertFalse(poDay[0].contains("嫁娶"));
        assertTrue(poDay[1].contains("嫁娶"));
        // the detail dialog explains the day's officer
        assertFalse(data.getTranslation("破日").isEmpty());
    }
}
