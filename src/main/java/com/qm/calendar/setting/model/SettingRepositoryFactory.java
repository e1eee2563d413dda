/*
 * Dagger-style factory producing a new SettingRepository per get() call, with no caching between
 * calls. Each build asks the data manager provider and then the update module provider for fresh
 * values. create only stores the providers, and provideInstance does the construction.
 */
package com.qm.calendar.setting.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.update.module.updatecheck.UpdateCheckModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingRepositoryFactory implements Factory<SettingRepository> {
  private final Provider<AppDataManager> dataManagerProvider;
  private final Provider<UpdateCheckModule> updateCheckProvider;

  public SettingRepositoryFactory(Provider<AppDataManager> dataManagerProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.updateCheckProvider = updateCheckProvider;
  }

  @Override public SettingRepository get() {
    return provideInstance(dataManagerProvider, updateCheckProvider);
  }

  public static SettingRepository provideInstance(Provider<AppDataManager> dataManagerProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    // Nothing is cached here, so two get() calls give two repositories that share only what the
    // providers return.
    return new SettingRepository(dataManagerProvider.get(), updateCheckProvider.get());
  }

  public static SettingRepositoryFactory create(Provider<AppDataManager> dataManagerProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    return new SettingRepositoryFactory(dataManagerProvider, updateCheckProvider);
  }
}
