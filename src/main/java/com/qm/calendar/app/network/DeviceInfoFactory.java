package com.qm.calendar.app.network;

import android.content.Context;

import com.qm.calendar.core.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

/**
 * Every get() builds a new DeviceInfo, each registering its own listener and keeping its own map.
 */
public final class DeviceInfoFactory implements Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<PreferencesHelper> storeProvider;

  public DeviceInfoFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferencesHelper> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Context and store are resolved immediately, and the constructor registers with the store at
   * once.
   */
  public static DeviceInfo newInstance(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferencesHelper> storeProvider) {
    return new DeviceInfo(
        contextProvider.get(),
        storeProvider.get()
    );
  }

  public static DeviceInfoFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferencesHelper> storeProvider) {
    return new DeviceInfoFactory(contextProvider, storeProvider);
  }

  public DeviceInfo createDeviceInfo() {
    return newInstance(contextProvider, storeProvider);
  }

  @Override
  public DeviceInfo get() {
    return createDeviceInfo();
  }
}
