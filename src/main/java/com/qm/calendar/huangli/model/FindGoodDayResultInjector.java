/*
 * Sets a repository's package-private almanacSource field, which buildGoodDays reads for every day
 * it checks.
 */
package com.qm.calendar.huangli.model;

import com.qm.calendar.support.CalendarData;

public final class FindGoodDayResultInjector {

  public static void injectAlmanacSource(FindGoodDayResultRepository repository, CalendarData source) {
    repository.almanacSource = source;
  }
}
