package com.qm.calendar.home.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.news.module.ChannelSource;

import javax.a.a_2;

public final class CalendarRepositoryFactory implements dagger.a.c_2 {
  private final a_2<AppDataManager> repositoryProvider;

  private final a_2<ChannelSource> newsModuleProvider;

  public CalendarRepositoryFactory(a_2<AppDataManager> repositoryProvider,
      a_2<ChannelSource> newsModuleProvider) {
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

  public static CalendarRepositoryFactory create(a_2<AppDataManager> repositoryProvider,
      a_2<ChannelSource> newsModuleProvider) {
    return new CalendarRepositoryFactory(repositoryProvider, newsModuleProvider);
  }

  /**
   * Both providers are resolved on every call, so each call yields a new CalendarRepository.
   */
  public static CalendarRepository provideCalendarRepository(a_2<AppDataManager> repositoryProvider,
      a_2<ChannelSource> newsModuleProvider) {
    return new CalendarRepository(repositoryProvider.get(), newsModuleProvider.get());
  }
}
