/*
 * Builds CalendarRepository instances from two providers. create() wraps the providers in a new
 * factory, and each get() asks both providers for their current AppDataManager and ChannelSource
 * and constructs a new repository. The factory keeps no repository between calls.
 */
package com.qm.calendar.home.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.news.module.ChannelSource;

import javax.inject.Provider;

public final class CalendarRepositoryFactory implements dagger.internal.Factory {
  private final Provider<AppDataManager> dataManagerProvider;

  private final Provider<ChannelSource> channelModuleProvider;

  public CalendarRepositoryFactory(Provider<AppDataManager> dataManagerProvider,
      Provider<ChannelSource> channelModuleProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.channelModuleProvider = channelModuleProvider;
  }

  public CalendarRepository getRepository() {
    return provideCalendarRepository(dataManagerProvider, channelModuleProvider);
  }

  @Override
  public Object get() {
    return getRepository();
  }

  public static CalendarRepositoryFactory create(Provider<AppDataManager> dataManagerProvider,
      Provider<ChannelSource> channelModuleProvider) {
    return new CalendarRepositoryFactory(dataManagerProvider, channelModuleProvider);
  }

  public static CalendarRepository provideCalendarRepository(Provider<AppDataManager> dataManagerProvider,
      Provider<ChannelSource> channelModuleProvider) {
    // The providers are read on every call. Any sharing of the manager or the channel source
    // between repositories therefore depends on what the providers return, not on this factory.
    return new CalendarRepository(dataManagerProvider.get(), channelModuleProvider.get());
  }
}
