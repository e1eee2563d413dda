package com.qm.calendar.app.injection;

import android.app.Application;

import com.km.network.NetworkStatus;
import com.km.network.client.ApiManager;
import com.qm.calendar.core.cache.Cache;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.ResponseTransformer;

import dagger.a.b_2;
import dagger.a.c_2;

/**
 * Every get() builds a new ServiceProvider, so service and settings caches are never shared
 * between instances.
 */
public final class ServiceProviderFactory implements c_2 {
  private final javax.a.a_2<ApiManager> httpConfigProvider;

  private final javax.a.a_2<c.b.a.a_2> authProvider;

  private final javax.a.a_2<PreferencesHelper> storeProvider;

  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<Cache.CacheFactory> cacheFactoryProvider;

  private final javax.a.a_2<NetworkStatus> settingsProvider;

  private final javax.a.a_2<ResponseTransformer> callAdapterProvider;

  public ServiceProviderFactory(javax.a.a_2<ApiManager> httpConfigProvider,
      javax.a.a_2<c.b.a.a_2> authProvider, javax.a.a_2<PreferencesHelper> storeProvider,
      javax.a.a_2<Application> applicationProvider, javax.a.a_2<Cache.CacheFactory> cacheFactoryProvider,
      javax.a.a_2<NetworkStatus> settingsProvider, javax.a.a_2<ResponseTransformer> callAdapterProvider) {
    this.httpConfigProvider = httpConfigProvider;
    this.authProvider = authProvider;
    this.storeProvider = storeProvider;
    this.applicationProvider = applicationProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.callAdapterProvider = callAdapterProvider;
  }

  /**
   * Application and cache factory are fetched here, once per instance. The other five providers
   * pass through b_2.b and are stored as handles, so they are fetched only when ServiceProvider
   * calls get().
   */
  public static ServiceProvider newInstance(javax.a.a_2<ApiManager> httpConfigProvider,
      javax.a.a_2<c.b.a.a_2> authProvider, javax.a.a_2<PreferencesHelper> storeProvider,
      javax.a.a_2<Application> applicationProvider, javax.a.a_2<Cache.CacheFactory> cacheFactoryProvider,
      javax.a.a_2<NetworkStatus> settingsProvider, javax.a.a_2<ResponseTransformer> callAdapterProvider) {
    ServiceProvider instance = new ServiceProvider();
    ServiceProviderInjector.setHttpConfigProvider(instance, b_2.b(httpConfigProvider));
    ServiceProviderInjector.setAuthProvider(instance, b_2.b(authProvider));
    ServiceProviderInjector.setStoreProvider(instance, b_2.b(storeProvider));
    // Calling get() here means construction itself needs both values to be available.
    ServiceProviderInjector.setApplication(instance, applicationProvider.get());
    ServiceProviderInjector.setCacheFactory(instance, cacheFactoryProvider.get());
    ServiceProviderInjector.setSettingsProvider(instance, b_2.b(settingsProvider));
    ServiceProviderInjector.setCallAdapterProvider(instance, b_2.b(callAdapterProvider));
    return instance;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() or createComponent().
   */
  public static ServiceProviderFactory create(javax.a.a_2<ApiManager> httpConfigProvider,
      javax.a.a_2<c.b.a.a_2> authProvider, javax.a.a_2<PreferencesHelper> storeProvider,
      javax.a.a_2<Application> applicationProvider, javax.a.a_2<Cache.CacheFactory> cacheFactoryProvider,
      javax.a.a_2<NetworkStatus> settingsProvider, javax.a.a_2<ResponseTransformer> callAdapterProvider) {
    return new ServiceProviderFactory(httpConfigProvider, authProvider, storeProvider,
        applicationProvider, cacheFactoryProvider, settingsProvider, callAdapterProvider);
  }

  /**
   * Each call produces an independent instance with fresh, empty caches.
   */
  public ServiceProvider createComponent() {
    return newInstance(httpConfigProvider, authProvider, storeProvider, applicationProvider,
        cacheFactoryProvider, settingsProvider, callAdapterProvider);
  }

  @Override
  public ServiceProvider get() {
    return createComponent();
  }
}
