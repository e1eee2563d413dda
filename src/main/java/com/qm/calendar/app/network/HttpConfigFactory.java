package com.qm.calendar.app.network;

import com.km.network.NetworkStatus;
import com.km.network.ParamsSource;
import com.qm.calendar.core.data.DirectoryProvider;

import dagger.internal.Factory;

/**
 * Every get() builds a new HttpConfig, which also runs ParamsHolder.init again.
 */
public final class HttpConfigFactory
    implements Factory {
  private final javax.inject.Provider<DirectoryProvider> storageProvider;

  private final javax.inject.Provider<ParamsSource> paramsProvider;

  private final javax.inject.Provider<NetworkStatus> networkStatusProvider;

  public HttpConfigFactory(javax.inject.Provider<DirectoryProvider> storageProvider,
      javax.inject.Provider<ParamsSource> paramsProvider, javax.inject.Provider<NetworkStatus> networkStatusProvider) {
    this.storageProvider = storageProvider;
    this.paramsProvider = paramsProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  /**
   * All three providers are resolved immediately, at construction.
   */
  public static HttpConfig newInstance(javax.inject.Provider<DirectoryProvider> storageProvider,
      javax.inject.Provider<ParamsSource> paramsProvider, javax.inject.Provider<NetworkStatus> networkStatusProvider) {
    return new HttpConfig(
        storageProvider.get(),
        paramsProvider.get(),
        networkStatusProvider.get()
    );
  }

  public static HttpConfigFactory create(javax.inject.Provider<DirectoryProvider> storageProvider,
      javax.inject.Provider<ParamsSource> paramsProvider, javax.inject.Provider<NetworkStatus> networkStatusProvider) {
    return new HttpConfigFactory(storageProvider, paramsProvider, networkStatusProvider);
  }

  public HttpConfig createHttpConfig() {
    return newInstance(storageProvider, paramsProvider, networkStatusProvider);
  }

  @Override
  public HttpConfig get() {
    return createHttpConfig();
  }
}
