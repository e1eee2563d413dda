/*
 * Static setters that assign the package-private dependency fields of a ServiceProvider.
 * ServiceProviderFactory.newInstance calls each one once, right after construction. Each setter
 * only stores its argument, with no null check and no synchronization, so all values should be set
 * before the instance is shared.
 */
package com.qm.calendar.app.injection;

import android.app.Application;

import com.km.network.NetworkStatus;
import com.km.network.client.ApiManager;
import com.qm.calendar.core.cache.Cache;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.ResponseTransformer;

import dagger.Lazy;
import io.rx_cache2.internal.RxCache;

/**
 * Holds no state; its only job is to reach fields that are package-private in ServiceProvider.
 */
public final class ServiceProviderInjector {

  public static void setApplication(ServiceProvider instance, Application application) {
    instance.application = application;
  }

  public static void setCacheFactory(ServiceProvider instance,
      Cache.CacheFactory cacheFactory) {
    instance.cacheFactory = cacheFactory;
  }

  /**
   * Stores the Lazy handle itself, so the ApiManager is resolved later, on the first get() call.
   */
  public static void setApiManagerProvider(ServiceProvider instance,
      Lazy<ApiManager> apiManagerProvider) {
    instance.apiManagerProvider = apiManagerProvider;
  }

  public static void setRxCacheProvider(ServiceProvider instance,
      Lazy<RxCache> rxCacheProvider) {
    instance.rxCacheProvider = rxCacheProvider;
  }

  public static void setStoreProvider(ServiceProvider instance,
      Lazy<PreferencesHelper> storeProvider) {
    instance.storeProvider = storeProvider;
  }

  public static void setNetworkStatusProvider(ServiceProvider instance,
      Lazy<NetworkStatus> networkStatusProvider) {
    instance.networkStatusProvider = networkStatusProvider;
  }

  public static void setResponseTransformerProvider(ServiceProvider instance,
      Lazy<ResponseTransformer> responseTransformerProvider) {
    instance.responseTransformerProvider = responseTransformerProvider;
  }
}
