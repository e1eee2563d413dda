/*
 * Builds a wired HomePresenter on each get(). The view and model go to the constructor, then the
 * core component is bound and the holiday data field is set, each taken from its provider at call
 * time. create() returns a new factory over the four providers. The static provideHomePresenter
 * performs the same wiring without a factory instance.
 */
package com.qm.calendar.home.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.home.HomeContract;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.support.CalendarData;

import javax.inject.Provider;

public final class HomePresenterFactory implements dagger.internal.Factory {
  private final Provider<HomeContract.HomeView> viewProvider;

  private final Provider<HomeContract.HomeModel> modelProvider;

  private final Provider<CoreComponent> coreComponentProvider;

  private final Provider<CalendarData> holidayRepositoryProvider;

  public HomePresenterFactory(Provider<HomeContract.HomeView> viewProvider,
      Provider<HomeContract.HomeModel> modelProvider,
      Provider<CoreComponent> coreComponentProvider,
      Provider<CalendarData> holidayRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.coreComponentProvider = coreComponentProvider;
    this.holidayRepositoryProvider = holidayRepositoryProvider;
  }

  public HomePresenter getPresenter() {
    return provideHomePresenter(
        viewProvider, modelProvider, coreComponentProvider, holidayRepositoryProvider);
  }

  @Override
  public Object get() {
    return getPresenter();
  }

  public static HomePresenterFactory create(Provider<HomeContract.HomeView> viewProvider,
      Provider<HomeContract.HomeModel> modelProvider,
      Provider<CoreComponent> coreComponentProvider,
      Provider<CalendarData> holidayRepositoryProvider) {
    return new HomePresenterFactory(
        viewProvider, modelProvider, coreComponentProvider, holidayRepositoryProvider);
  }

  public static HomePresenter provideHomePresenter(Provider<HomeContract.HomeView> viewProvider,
      Provider<HomeContract.HomeModel> modelProvider,
      Provider<CoreComponent> coreComponentProvider,
      Provider<CalendarData> holidayRepositoryProvider) {
    // Construction must come first, and the core component must be bound before checkUpdate runs,
    // because checkUpdate reads coreComponent to get the request composer.
    HomePresenter instance = new HomePresenter(viewProvider.get(), modelProvider.get());
    PresenterBinder.bindCoreComponent(instance, coreComponentProvider.get());
    HomePresenterInjector.injectHolidayRepository(instance, holidayRepositoryProvider.get());
    return instance;
  }
}
