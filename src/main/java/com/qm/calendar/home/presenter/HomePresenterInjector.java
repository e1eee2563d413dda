/*
 * Writes holiday data into a HomePresenter's package-private field after construction.
 */
package com.qm.calendar.home.presenter;

import com.qm.calendar.support.CalendarData;

public final class HomePresenterInjector {
  public static void injectHolidayRepository(HomePresenter presenter, CalendarData holidayRepository) {
    presenter.holidayRepository = holidayRepository;
  }
}
