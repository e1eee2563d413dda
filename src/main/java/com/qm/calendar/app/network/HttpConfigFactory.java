package com.qm.calendar.app.network;

import com.km.network.NetworkStatus;
import com.km.network.ParamsSource;
import com.qm.calendar.core.data.DirectoryProvider;

import dagger.a.c_2;

/**
 * Every get() builds a new HttpConfig, which also runs ParamsHolder.init again.
 */
public final class HttpConfigFactory
    implements c_2 {
  private final javax.a.a_2<DirectoryProvider> storageProvider;

  private final javax.a.a_2<ParamsSource> paramsProvider;

  private final javax.a.a_2<NetworkStatus> settingsProvider;

  public HttpConfigFactory(javax.a.a_2<DirectoryProvider> storageProvider,
      javax.a.a_2<ParamsSource> paramsProvider, javax.a.a_2<NetworkStatus> settingsProvider) {
    this.storageProvider = storageProvider;
    this.paramsProvider = paramsProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * All three providers are resolved immediately, at construction.
   */
  public static HttpConfig newInstance(javax.a.a_2<DirectoryProvider> storageProvider,
      javax.a.a_2<ParamsSource> paramsProvider, javax.a.a_2<NetworkStatus> settingsProvider) {
    return new HttpConfig(
        storageProvider.get(),
        paramsProvider.get(),
        settingsProvider.get()
    );
  }

  public static HttpConfigFactory create(javax.a.a_2<DirectoryProvider> storageProvider,
      javax.a.a_2<ParamsSource> paramsProvider, javax.a.a_2<NetworkStatus> settingsProvider) {
    return new HttpConfigFactory(storageProvider, paramsProvider, settingsProvider);
  }

  public HttpConfig createHttpConfig() {
    return newInstance(storageProvider, paramsProvider, settingsProvider);
  }

  @Override
  public HttpConfig get() {
    return createHttpConfig();
  }
}
