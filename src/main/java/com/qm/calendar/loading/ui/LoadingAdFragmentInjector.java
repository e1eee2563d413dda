package com.qm.calendar.loading.ui;

import com.qm.calendar.support.CalendarData;

public final class LoadingAdFragmentInjector {
    /**
     * Writes the field directly, so adManager must stay visible within this package.
     */
    public static void injectAdManager(LoadingAdFragment instance, CalendarData adManager) {
        instance.adManager = adManager;
    }
}
