/*
 * Dagger factory for RxCache. get resolves the DirectoryProvider and Gson providers, in that
 * argument order, and hands them to AppModule.provideRxCache. That method builds a new persistent
 * RxCache in the files directory on each call, and a null result is rejected.
 */
package com.qm.calendar.app.c;

import com.google.gson.Gson;
import com.qm.calendar.core.data.DirectoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.rx_cache2.internal.RxCache;
import javax.inject.Provider;

public final class RxCacheFactory implements Factory {
  private final AppModule module;

  /**
   * Supplies the files directory passed to provideRxCache.
   */
  private final Provider<DirectoryProvider> storageDirsProvider;

  private final Provider<Gson> gsonProvider;

  public RxCacheFactory(
      AppModule module,
      Provider<DirectoryProvider> storageDirsProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.storageDirsProvider = storageDirsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RxCache get() {
    return provideRxCache(module, storageDirsProvider, gsonProvider);
  }

  public static RxCache provideRxCache(
      AppModule instance, DirectoryProvider storageDirs, Gson gson) {
    // A null from provideRxCache is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideRxCache(storageDirs, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RxCache provideRxCache(
      AppModule instance,
      Provider<DirectoryProvider> storageDirsProvider,
      Provider<Gson> gsonProvider) {
    // Both providers are consulted on every get. If the Gson provider is a GsonFactory, each
    // RxCache therefore gets its own new Gson.
    return provideRxCache(instance, storageDirsProvider.get(), gsonProvider.get());
  }

  public static RxCacheFactory create(
      AppModule module,
      Provider<DirectoryProvider> storageDirsProvider,
      Provider<Gson> gsonProvider) {
    return new RxCacheFactory(module, storageDirsProvider, gsonProvider);
  }
}
