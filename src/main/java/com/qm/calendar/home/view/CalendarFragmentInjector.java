/*
 * Assigns dependencies straight into fields of a CalendarFragment: one static method sets the
 * presenter, the other stores a CalendarData source in the field named lunarHelper.
 */
package com.qm.calendar.home.view;

import com.qm.calendar.home.CalendarContract;
import com.qm.calendar.support.CalendarData;

public final class CalendarFragmentInjector {

  public static void injectPresenter(CalendarFragment fragment, CalendarContract.CalendarPresenterContract presenter) {
    fragment.presenter = presenter;
  }

  public static void injectAlmanacSource(CalendarFragment fragment, CalendarData source) {
    fragment.lunarHelper = source;
  }
}
