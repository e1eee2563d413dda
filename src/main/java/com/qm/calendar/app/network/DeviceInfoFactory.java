package com.qm.calendar.app.network;

import android.content.Context;

import com.qm.calendar.core.data.prefs.PreferencesHelper;

import dagger.a.c_2;

/**
 * Every get() builds a new DeviceInfo, each registering its own listener and keeping its own map.
 */
public final class DeviceInfoFactory implements c_2 {
  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<PreferencesHelper> storeProvider;

  public DeviceInfoFactory(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferencesHelper> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Context and store are resolved immediately, and the constructor registers with the store at
   * once.
   */
  public static DeviceInfo newInstance(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferencesHelper> storeProvider) {
    return new DeviceInfo(
        contextProvider.get(),
        storeProvider.get()
    );
  }

  public static DeviceInfoFactory create(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferencesHelper> storeProvider) {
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
