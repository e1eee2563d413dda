package com.qm.calendar.loading.ui;

import com.qm.calendar.support.CalendarData;

public final class LoadingAdFragmentInjector {
    /**
     * Writes the field directly, so calendarData must stay visible within this package.
     */
    public static void injectCalendarData(LoadingAdFragment instance, CalendarData calendarData) {
        instance.calendarData = calendarData;
    }
}
