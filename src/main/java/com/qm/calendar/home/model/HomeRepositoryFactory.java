/*
 * Builds HomeRepository instances. create() wraps an AppDataManager provider and an
 * UpdateCheckModule provider in a new factory. Each get() or getRepository call asks both
 * providers for an instance and constructs a new repository.
 */
package com.qm.calendar.home.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.update.module.updatecheck.UpdateCheckModule;

import javax.inject.Provider;

public final class HomeRepositoryFactory implements dagger.internal.Factory {
  private final Provider<AppDataManager> appDataProvider;

  private final Provider<UpdateCheckModule> updateCheckProvider;

  public HomeRepositoryFactory(Provider<AppDataManager> appDataProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    this.appDataProvider = appDataProvider;
    this.updateCheckProvider = updateCheckProvider;
  }

  public HomeRepository getRepository() {
    return provideHomeRepository(appDataProvider, updateCheckProvider);
  }

  @Override
  public Object get() {
    return getRepository();
  }

  public static HomeRepositoryFactory create(Provider<AppDataManager> appDataProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    return new HomeRepositoryFactory(appDataProvider, updateCheckProvider);
  }

  public static HomeRepository provideHomeRepository(Provider<AppDataManager> appDataProvider,
      Provider<UpdateCheckModule> updateCheckProvider) {
    // The factory keeps no instance, so any scoping of the manager or the update checker comes
    // from the providers that were passed in.
    return new HomeRepository(appDataProvider.get(), updateCheckProvider.get());
  }
}
