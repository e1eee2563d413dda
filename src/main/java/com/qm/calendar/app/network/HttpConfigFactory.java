/*
 * Builds HttpConfig instances for injection. newInstance resolves the storage, params and
 * network-status providers immediately and passes them to the HttpConfig constructor, which also
 * registers the params source with ParamsHolder. get() goes through createHttpConfig to
 * newInstance, so each call makes a new config and repeats that registration.
 */
package com.qm.calendar.app.network;

import com.km.network.NetworkStatus;
import com.km.network.ParamsSource;
import com.qm.calendar.core.data.DirectoryProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HttpConfigFactory
    implements Factory {
  private final Provider<DirectoryProvider> storageProvider;

  private final Provider<ParamsSource> paramsProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  /**
   * Stores the three providers without calling them.
   */
  public HttpConfigFactory(Provider<DirectoryProvider> storageProvider,
      Provider<ParamsSource> paramsProvider, Provider<NetworkStatus> networkStatusProvider) {
    this.storageProvider = storageProvider;
    this.paramsProvider = paramsProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  public static HttpConfig newInstance(Provider<DirectoryProvider> storageProvider,
      Provider<ParamsSource> paramsProvider, Provider<NetworkStatus> networkStatusProvider) {
    return new HttpConfig(
        storageProvider.get(),
        paramsProvider.get(),
        networkStatusProvider.get()
    );
  }

  /**
   * Static constructor for the factory itself, not for a config.
   */
  public static HttpConfigFactory create(Provider<DirectoryProvider> storageProvider,
      Provider<ParamsSource> paramsProvider, Provider<NetworkStatus> networkStatusProvider) {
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
