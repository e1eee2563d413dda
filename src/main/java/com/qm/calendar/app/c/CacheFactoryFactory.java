/*
 * Dagger factory for Cache.CacheFactory. get resolves the Application provider and passes it to
 * AppModule.provideCacheFactory, whose result is null-checked. The returned factory keeps that
 * application and uses it to size each cache it later creates.
 */
package com.qm.calendar.app.c;

import android.app.Application;

import com.qm.calendar.core.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactoryFactory implements Factory {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public CacheFactoryFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache.CacheFactory get() {
    return provideCacheFactory(module, applicationProvider);
  }

  public static Cache.CacheFactory provideCacheFactory(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCacheFactory(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Cache.CacheFactory provideCacheFactory(AppModule instance, Provider<Application> applicationProvider) {
    // The Application is fetched on each get rather than once in the constructor, so every call
    // resolves the provider again.
    return provideCacheFactory(instance, applicationProvider.get());
  }

  public static CacheFactoryFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new CacheFactoryFactory(module, applicationProvider);
  }
}
