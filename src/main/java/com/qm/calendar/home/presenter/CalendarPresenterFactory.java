/*
 * Builds a fully wired CalendarPresenter on each get(). It constructs the presenter with a view
 * and a model, binds the core component, and then sets the holiday data, taking each value fresh
 * from its provider. create() returns a new factory holding the four providers.
 * provideCalendarPresenter is static, so the same wiring can be done without a factory instance.
 */
package com.qm.calendar.home.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.home.CalendarContract;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.support.CalendarData;

import javax.inject.Provider;

public final class CalendarPresenterFactory implements dagger.internal.Factory {
  private final Provider<CalendarContract.CalendarPageView> viewProvider;

  private final Provider<CalendarContract.CalendarModel> modelProvider;

  private final Provider<CoreComponent> coreComponentProvider;

  private final Provider<CalendarData> holidayRepositoryProvider;

  public CalendarPresenterFactory(Provider<CalendarContract.CalendarPageView> viewProvider,
      Provider<CalendarContract.CalendarModel> modelProvider,
      Provider<CoreComponent> coreComponentProvider,
      Provider<CalendarData> holidayRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.coreComponentProvider = coreComponentProvider;
    this.holidayRepositoryProvider = holidayRepositoryProvider;
  }

  public CalendarPresenter getPresenter() {
    return provideCalendarPresenter(
        viewProvider, modelProvider, coreComponentProvider, holidayRepositoryProvider);
  }

  @Override
  public Object get() {
    return getPresenter();
  }

  public static CalendarPresenterFactory create(Provider<CalendarContract.CalendarPageView> viewProvider,
      Provider<CalendarContract.CalendarModel> modelProvider,
      Provider<CoreComponent> coreComponentProvider,
      Provider<CalendarData> holidayRepositoryProvider) {
    return new CalendarPresenterFactory(
        viewProvider, modelProvider, coreComponentProvider, holidayRepositoryProvider);
  }

  public static CalendarPresenter provideCalendarPresenter(
      Provider<CalendarContract.CalendarPageView> viewProvider,
      Provider<CalendarContract.CalendarModel> modelProvider,
      Provider<CoreComponent> coreComponentProvider,
      Provider<CalendarData> holidayRepositoryProvider) {
    // The providers are read in this order: view, model, core component, holiday data. The
    // presenter is not usable until both later steps finish, because onCreate, refresh and
    // getHolidayMarkers read the fields those steps set.
    CalendarPresenter instance =
        new CalendarPresenter(viewProvider.get(), modelProvider.get());
    PresenterBinder.bindCoreComponent(instance, coreComponentProvider.get());
    CalendarPresenterInjector.injectHolidayRepository(instance, holidayRepositoryProvider.get());
    return instance;
  }
}
