package com.qm.calendar.home.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.update.module.updatecheck.UpdateCheckModule;

import javax.a.a_2;

public final class HomeRepositoryFactory implements dagger.a.c_2 {
  private final a_2<AppDataManager> appDataProvider;

  private final a_2<UpdateCheckModule> updateCheckProvider;

  public HomeRepositoryFactory(a_2<AppDataManager> appDataProvider,
      a_2<UpdateCheckModule> updateCheckProvider) {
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

  public static HomeRepositoryFactory create(a_2<AppDataManager> appDataProvider,
      a_2<UpdateCheckModule> updateCheckProvider) {
    return new HomeRepositoryFactory(appDataProvider, updateCheckProvider);
  }

  /**
   * Both providers are resolved on every call, so each call yields a new HomeRepository.
   */
  public static HomeRepository provideHomeRepository(a_2<AppDataManager> appDataProvider,
      a_2<UpdateCheckModule> updateCheckProvider) {
    return new HomeRepository(appDataProvider.get(), updateCheckProvider.get());
  }
}
