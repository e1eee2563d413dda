/*
 * Dagger factory that hands out the CalendarData built by AppModule.provideCalendarData and
 * rejects a null result.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.support.CalendarData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarDataFactory implements Factory {
  private final AppModule module;

  public CalendarDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CalendarData get() {
    // Each get() yields a new CalendarData; a null from provideCalendarData throws NullPointerException
    // with the given message.
    return provideCalendarData(module);
  }

  /**
   * The static methods call the module directly, so callers can get a CalendarData without a
   * factory instance.
   */
  public static CalendarData provideCalendarData(AppModule instance) {
    return proxyProvideCalendarData(instance);
  }

  /**
   * Wraps the module in a factory; each get on it calls the module again.
   */
  public static CalendarDataFactory create(AppModule module) {
    return new CalendarDataFactory(module);
  }

  public static CalendarData proxyProvideCalendarData(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCalendarData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
