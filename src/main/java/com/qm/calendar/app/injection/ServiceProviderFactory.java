/*
 * Builds ServiceProvider instances for dependency injection from seven javax.inject providers. The
 * static newInstance does the wiring: it constructs an empty ServiceProvider and fills its
 * package-private fields through ServiceProviderInjector. Most providers are wrapped in
 * DoubleCheck.lazy, so their value is fetched on first use and reused after that. get(),
 * createComponent() and newInstance each produce a fresh ServiceProvider, while create only
 * constructs the factory itself.
 */
package com.qm.calendar.app.injection;

import android.app.Application;

import com.km.network.NetworkStatus;
import com.km.network.client.ApiManager;
import com.qm.calendar.core.cache.Cache;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.ResponseTransformer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import io.rx_cache2.internal.RxCache;
import javax.inject.Provider;

/**
 * Holds the providers unresolved; nothing is fetched until get or createComponent runs.
 */
public final class ServiceProviderFactory implements Factory {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<RxCache> rxCacheProvider;

  private final Provider<PreferencesHelper> storeProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Cache.CacheFactory> cacheFactoryProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<ResponseTransformer> responseTransformerProvider;

  /**
   * Stores the seven providers without calling any of them.
   */
  public ServiceProviderFactory(Provider<ApiManager> apiManagerProvider,
      Provider<RxCache> rxCacheProvider, Provider<PreferencesHelper> storeProvider,
      Provider<Application> applicationProvider, Provider<Cache.CacheFactory> cacheFactoryProvider,
      Provider<NetworkStatus> networkStatusProvider, Provider<ResponseTransformer> responseTransformerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.rxCacheProvider = rxCacheProvider;
    this.storeProvider = storeProvider;
    this.applicationProvider = applicationProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.responseTransformerProvider = responseTransformerProvider;
  }

  /**
   * Application and cache factory are fetched here, once per instance. The other five providers
   * pass through DoubleCheck.lazy and are stored as handles, so they are fetched only when ServiceProvider
   * calls get().
   */
  public static ServiceProvider newInstance(Provider<ApiManager> apiManagerProvider,
      Provider<RxCache> rxCacheProvider, Provider<PreferencesHelper> storeProvider,
      Provider<Application> applicationProvider, Provider<Cache.CacheFactory> cacheFactoryProvider,
      Provider<NetworkStatus> networkStatusProvider, Provider<ResponseTransformer> responseTransformerProvider) {
    // The no-argument constructor leaves every dependency field null. All seven setter calls below
    // must run before the instance is used, because its methods dereference these fields.
    ServiceProvider instance = new ServiceProvider();
    ServiceProviderInjector.setApiManagerProvider(instance, DoubleCheck.lazy(apiManagerProvider));
    ServiceProviderInjector.setRxCacheProvider(instance, DoubleCheck.lazy(rxCacheProvider));
    ServiceProviderInjector.setStoreProvider(instance, DoubleCheck.lazy(storeProvider));
    ServiceProviderInjector.setApplication(instance, applicationProvider.get());
    ServiceProviderInjector.setCacheFactory(instance, cacheFactoryProvider.get());
    ServiceProviderInjector.setNetworkStatusProvider(instance, DoubleCheck.lazy(networkStatusProvider));
    ServiceProviderInjector.setResponseTransformerProvider(instance, DoubleCheck.lazy(responseTransformerProvider));
    return instance;
  }

  public static ServiceProviderFactory create(Provider<ApiManager> apiManagerProvider,
      Provider<RxCache> rxCacheProvider, Provider<PreferencesHelper> storeProvider,
      Provider<Application> applicationProvider, Provider<Cache.CacheFactory> cacheFactoryProvider,
      Provider<NetworkStatus> networkStatusProvider, Provider<ResponseTransformer> responseTransformerProvider) {
    return new ServiceProviderFactory(apiManagerProvider, rxCacheProvider, storeProvider,
        applicationProvider, cacheFactoryProvider, networkStatusProvider, responseTransformerProvider);
  }

  /**
   * Passes the stored providers to newInstance. Each call therefore yields a separate
   * ServiceProvider with its own caches and its own Lazy wrappers.
   */
  public ServiceProvider createComponent() {
    return newInstance(apiManagerProvider, rxCacheProvider, storeProvider, applicationProvider,
        cacheFactoryProvider, networkStatusProvider, responseTransformerProvider);
  }

  @Override
  public ServiceProvider get() {
    return createComponent();
  }
}
