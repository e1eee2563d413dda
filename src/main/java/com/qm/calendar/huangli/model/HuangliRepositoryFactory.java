/*
 * Dagger factory for HuangliRepository: get, createRepository and newInstance each construct a new
 * repository from the provider's current AppDataManager, while create just wraps the provider.
 */
package com.qm.calendar.huangli.model;

import com.qm.calendar.core.data.AppDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HuangliRepositoryFactory implements Factory<HuangliRepository> {
  private final Provider<AppDataManager> dataSourceProvider;

  public HuangliRepositoryFactory(Provider<AppDataManager> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public HuangliRepository get() {
    return createRepository();
  }

  public static HuangliRepository newInstance(Provider<AppDataManager> dataSourceProvider) {
    // Nothing is cached: each call asks the provider again and makes a separate repository.
    return new HuangliRepository(dataSourceProvider.get());
  }

  public static HuangliRepositoryFactory create(Provider<AppDataManager> dataSourceProvider) {
    return new HuangliRepositoryFactory(dataSourceProvider);
  }

  public HuangliRepository createRepository() {
    return newInstance(dataSourceProvider);
  }
}
