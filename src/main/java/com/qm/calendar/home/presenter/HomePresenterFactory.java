package com.qm.calendar.home.presenter;

import com.qm.calendar.app.base.PresenterBinder;
import com.qm.calendar.home.HomeContract;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.support.CalendarData;

import javax.a.a_2;

public final class HomePresenterFactory implements dagger.a.c_2 {
  private final a_2<HomeContract.HomeView> viewProvider;

  private final a_2<HomeContract.HomeModel> modelProvider;

  private final a_2<CoreComponent> coreComponentProvider;

  private final a_2<CalendarData> holidayRepositoryProvider;

  public HomePresenterFactory(a_2<HomeContract.HomeView> viewProvider,
      a_2<HomeContract.HomeModel> modelProvider,
      a_2<CoreComponent> coreComponentProvider,
      a_2<CalendarData> holidayRepositoryProvider) {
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

  public static HomePresenterFactory create(a_2<HomeContract.HomeView> viewProvider,
      a_2<HomeContract.HomeModel> modelProvider,
      a_2<CoreComponent> coreComponentProvider,
      a_2<CalendarData> holidayRepositoryProvider) {
    return new HomePresenterFactory(
        viewProvider, modelProvider, coreComponentProvider, holidayRepositoryProvider);
  }

  public static HomePresenter provideHomePresenter(a_2<HomeContract.HomeView> viewProvider,
      a_2<HomeContract.HomeModel> modelProvider,
      a_2<CoreComponent> coreComponentProvider,
      a_2<CalendarData> holidayRepositoryProvider) {
    // Same order as CalendarPresenterFactory: construct, bind with the core component, then inject
    // the holiday repository. Every call builds a new presenter from freshly resolved providers.
    HomePresenter instance = new HomePresenter(viewProvider.get(), modelProvider.get());
    PresenterBinder.bindView(instance, coreComponentProvider.get());
    HomePresenterInjector.injectHolidayRepository(instance, holidayRepositoryProvider.get());
    return instance;
  }
}
