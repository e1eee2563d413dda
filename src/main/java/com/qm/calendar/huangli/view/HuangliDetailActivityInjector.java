package com.qm.calendar.huangli.view;

import com.qm.calendar.support.CalendarData;

/**
 * Sets the package-private CalendarData field; this must happen before initViews calls
 * presenter2.init.
 */
public final class HuangliDetailActivityInjector {
  public static void inject(HuangliDetailActivity instance, CalendarData presenter2) {
    instance.presenter2 = presenter2;
  }
}
