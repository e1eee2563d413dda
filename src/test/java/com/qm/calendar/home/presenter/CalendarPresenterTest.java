/*
 * Loads the bundled calendar data into a plain Application and injects it into a CalendarPresenter
 * as its holiday repository. It then reads the badge map, whose keys are yyyyMMdd day strings and
 * whose values carry 休 or 班 as their scheme.
 */
package com.qm.calendar.home.presenter;

import com.haibin.calendarview.Calendar;
import com.qm.calendar.home.CalendarContract;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.support.CalendarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The 休/班 badges the month calendar gets from R.raw.holiday. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarPresenterTest {

    @Test
    public void holidaysBecomeRestAndWorkBadgesKeyedByDay() {
        CalendarData data = new CalendarData();
        data.loadAll(RuntimeEnvironment.getApplication());
        // Every view callback does nothing and the second argument is null; only getHolidayMarkers
        // is exercised.
        CalendarPresenter presenter = new CalendarPresenter(new CalendarContract.CalendarPageView() {
            @Override public void showChannels(List<ChannelEntity> channels) { }
            @Override public void showLoadError() { }
            @Override public void showMessage(int strId) { }
            @Override public void onError(Throwable throwable) { }
        }, null);
        // The repository has to be set before the markers are requested, because the presenter
        // builds them from this data.
        CalendarPresenterInjector.injectHolidayRepository(presenter, data);

        Map<String, Calendar> badges = presenter.getHolidayMarkers();

        // Spring Festival 2025: 28 January off, Sunday 26 January a working day, 27 January neither.
        assertEquals("休", badges.get("20250128").getScheme());
        assertEquals("班", badges.get("20250126").getScheme());
        // A day that is neither off nor a working day gets no entry at all, not an empty badge.
        assertNull(badges.get("20250127"));
    }
}
