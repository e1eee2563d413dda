/*
 * Sets a CalendarPresenter's package-private holiday field after construction, as field injection.
 */
package com.qm.calendar.home.presenter;

import com.qm.calendar.support.CalendarData;

public final class CalendarPresenterInjector {
  public static void injectHolidayRepository(CalendarPresenter presenter, CalendarData holidayRepository) {
    presenter.holidayRepository = holidayRepository;
  }
}
