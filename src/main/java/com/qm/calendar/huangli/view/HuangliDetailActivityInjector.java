package com.qm.calendar.huangli.view;

import com.qm.calendar.support.CalendarData;

/**
 * Sets the package-private CalendarData field; this must happen before initViews calls
 * calendarData.loadAll.
 */
public final class HuangliDetailActivityInjector {
  public static void inject(HuangliDetailActivity instance, CalendarData calendarData) {
    instance.calendarData = calendarData;
  }
}
