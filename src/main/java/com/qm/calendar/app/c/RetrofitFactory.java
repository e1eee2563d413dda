package com.qm.calendar.app.c;

import com.google.gson.Gson;
import com.qm.calendar.core.data.DirectoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.rx_cache2.internal.RxCache;
import javax.inject.Provider;

public final class RetrofitFactory implements Factory {
  private final AppModule module;

  /**
   * Supplies the files directory passed to provideRetrofit.
   */
  private final Provider<DirectoryProvider> dataProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(
      AppModule module,
      Provider<DirectoryProvider> dataProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RxCache get() {
    // Both providers are resolved on every get(), directory first and then Gson, before the module
    // builds a new instance.
    return provideRetrofit(module, dataProvider, gsonProvider);
  }

  public static RxCache provideRetrofit(
      AppModule instance, DirectoryProvider data, Gson gson) {
    // A null from provideRetrofit is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofit(data, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RxCache provideRetrofit(
      AppModule instance,
      Provider<DirectoryProvider> dataProvider,
      Provider<Gson> gsonProvider) {
    return provideRetrofit(instance, dataProvider.get(), gsonProvider.get());
  }

  public static RetrofitFactory create(
      AppModule module,
      Provider<DirectoryProvider> dataProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, dataProvider, gsonProvider);
  }
}
