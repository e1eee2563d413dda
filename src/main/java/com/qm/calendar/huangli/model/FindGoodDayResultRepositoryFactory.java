/*
 * Dagger factory that builds a FindGoodDayResultRepository from an AppDataManager and then injects
 * its CalendarData. Each get pulls from both providers and returns a fresh repository; nothing is
 * cached here.
 */
package com.qm.calendar.huangli.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.support.CalendarData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindGoodDayResultRepositoryFactory implements Factory<FindGoodDayResultRepository> {
  private final Provider<AppDataManager> dataSourceProvider;
  private final Provider<CalendarData> almanacProvider;

  public FindGoodDayResultRepositoryFactory(Provider<AppDataManager> dataSourceProvider,
      Provider<CalendarData> almanacProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.almanacProvider = almanacProvider;
  }

  @Override
  public FindGoodDayResultRepository get() {
    return createRepository();
  }

  public static FindGoodDayResultRepository newInstance(Provider<AppDataManager> dataSourceProvider,
      Provider<CalendarData> almanacProvider) {
    // The constructor runs first and the almanac source is set after, so almanacSource is null
    // until the injector call returns.
    FindGoodDayResultRepository instance = new FindGoodDayResultRepository(dataSourceProvider.get());
    FindGoodDayResultInjector.injectAlmanacSource(instance, almanacProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get.
   */
  public static FindGoodDayResultRepositoryFactory create(Provider<AppDataManager> dataSourceProvider,
      Provider<CalendarData> almanacProvider) {
    return new FindGoodDayResultRepositoryFactory(dataSourceProvider, almanacProvider);
  }

  public FindGoodDayResultRepository createRepository() {
    return newInstance(dataSourceProvider, almanacProvider);
  }
}
