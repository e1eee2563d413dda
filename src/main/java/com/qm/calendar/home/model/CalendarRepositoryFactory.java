package com.qm.calendar.home.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.news.module.ChannelSource;

import javax.inject.Provider;

public final class CalendarRepositoryFactory implements dagger.internal.Factory {
  private final Provider<AppDataManager> repositoryProvider;

  private final Provider<ChannelSource> newsModuleProvider;

  public CalendarRepositoryFactory(Provider<AppDataManager> repositoryProvider,
      Provider<ChannelSource> newsModuleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newsModuleProvider = newsModuleProvider;
  }

  public CalendarRepository getRepository() {
    return provideCalendarRepository(repositoryProvider, newsModuleProvider);
  }

  @Override
  public Object get() {
    return getRepository();
  }

  public static CalendarRepositoryFactory create(Provider<AppDataManager> repositoryProvider,
      Provider<ChannelSource> newsModuleProvider) {
    return new CalendarRepositoryFactory(repositoryProvider, newsModuleProvider);
  }

  /**
   * Both providers are resolved on every call, so each call yields a new CalendarRepository.
   */
  public static CalendarRepository provideCalendarRepository(Provider<AppDataManager> repositoryProvider,
      Provider<ChannelSource> newsModuleProvider) {
    return new CalendarRepository(repositoryProvider.get(), newsModuleProvider.get());
  }
}
