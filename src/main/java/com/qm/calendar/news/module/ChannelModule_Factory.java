/*
 * Dagger Factory that builds a fresh ChannelModule on every get(). It constructs the module with
 * the AppDataManager from one provider, then hands the Gson from the other provider to
 * ChannelModule_GsonInjector. Nothing is cached, so each call asks both providers again.
 */
package com.qm.calendar.news.module;

import com.google.gson.Gson;

import com.qm.calendar.core.data.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelModule_Factory implements Factory {
  private final Provider<AppDataManager> appDataProvider;
  private final Provider<Gson> gsonProvider;

  public ChannelModule_Factory(Provider<AppDataManager> appDataProvider, Provider<Gson> gsonProvider) {
    this.appDataProvider = appDataProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ChannelModule provideInstance(Provider<AppDataManager> appDataProvider, Provider<Gson> gsonProvider) {
    ChannelModule instance = new ChannelModule(appDataProvider.get());
    // Gson arrives only after the constructor returns, so the module's gson is null during
    // construction.
    ChannelModule_GsonInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ChannelModule_Factory create(Provider<AppDataManager> appDataProvider, Provider<Gson> gsonProvider) {
    return new ChannelModule_Factory(appDataProvider, gsonProvider);
  }

  public ChannelModule buildInstance() {
    return provideInstance(appDataProvider, gsonProvider);
  }

  @Override
  public Object get() {
    return buildInstance();
  }
}
