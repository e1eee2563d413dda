/*
 * Dagger factory for the shared string-keyed cache. get resolves the Cache.CacheFactory provider,
 * asks AppModule.provideCache to build a LARGE_CACHE cache from it, and throws
 * NullPointerException if the result is null.
 */
package com.qm.calendar.app.c;

import com.qm.calendar.core.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory implements Factory {
  private final AppModule module;

  private final Provider<Cache.CacheFactory> cacheFactoryProvider;

  public CacheFactory(AppModule module, Provider<Cache.CacheFactory> cacheFactoryProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public Cache<String, Object> get() {
    // The fields are Providers, so this selects the overload that resolves the provider on every
    // get; separate calls can therefore return different caches.
    return provideCache(module, cacheFactoryProvider);
  }

  public static Cache<String, Object> provideCache(AppModule instance, Cache.CacheFactory cacheFactory) {
    return Preconditions.checkNotNull(instance.provideCache(cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Cache<String, Object> provideCache(AppModule instance, Provider<Cache.CacheFactory> cacheFactoryProvider) {
    return provideCache(instance, cacheFactoryProvider.get());
  }

  public static CacheFactory create(AppModule module, Provider<Cache.CacheFactory> cacheFactoryProvider) {
    return new CacheFactory(module, cacheFactoryProvider);
  }
}
