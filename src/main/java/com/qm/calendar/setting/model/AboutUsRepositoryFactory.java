/*
 * Dagger-style factory that builds a new AboutUsRepository on every get(), taking the data manager
 * and update module from their providers at that moment. create wraps the two providers in a
 * factory. provideInstance is the static path that get() uses, and it needs no factory instance.
 */
package com.qm.calendar.setting.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.update.module.updatecheck.UpdateCheckModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AboutUsRepositoryFactory implements Factory<AboutUsRepository> {
  private final Provider<AppDataManager> dataManagerProvider;
  private final Provider<UpdateCheckModule> updateCheckProvider;

  public AboutUsRepositoryFactory(Provider<AppDataManager> dataManagerProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.updateCheckProvider = updateCheckProvider;
  }

  @Override public AboutUsRepository get() {
    return provideInstance(dataManagerProvider, updateCheckProvider);
  }

  public static AboutUsRepository provideInstance(Provider<AppDataManager> dataManagerProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    // The data manager provider is queried before the update module provider, so any work those
    // providers do runs in that order.
    return new AboutUsRepository(dataManagerProvider.get(), updateCheckProvider.get());
  }

  public static AboutUsRepositoryFactory create(Provider<AppDataManager> dataManagerProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    return new AboutUsRepositoryFactory(dataManagerProvider, updateCheckProvider);
  }
}
