package com.qm.calendar.app.c;

import com.qm.calendar.core.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Cache<String, Object> that the module always sizes with LARGE_CACHE.
 */
public final class CacheFactory implements Factory {
  private final AppModule module;

  private final Provider<Cache.CacheFactory> builderProvider;

  public CacheFactory(AppModule module, Provider<Cache.CacheFactory> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Cache<String, Object> get() {
    // Fetches the CacheFactory and calls provideCache on every get(); nothing is memoized here.
    return provideCache(module, builderProvider);
  }

  public static Cache<String, Object> provideCache(AppModule instance, Cache.CacheFactory builder) {
    // A null cache from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideCache(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Cache<String, Object> provideCache(AppModule instance, Provider<Cache.CacheFactory> builderProvider) {
    return provideCache(instance, builderProvider.get());
  }

  public static CacheFactory create(AppModule module, Provider<Cache.CacheFactory> builderProvider) {
    return new CacheFactory(module, builderProvider);
  }
}
