/*
 * Builds a DeviceInfo for injection, resolving the context and store providers at creation time.
 * Each get() returns a new DeviceInfo, and each one registers itself as a listener on the store it
 * receives.
 */
package com.qm.calendar.app.network;

import android.content.Context;

import com.qm.calendar.core.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> storeProvider;

  public DeviceInfoFactory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Both providers are called immediately, unlike the Lazy wiring used by the injection factories.
   */
  public static DeviceInfo newInstance(Provider<Context> contextProvider,
      Provider<PreferencesHelper> storeProvider) {
    return new DeviceInfo(
        contextProvider.get(),
        storeProvider.get()
    );
  }

  public static DeviceInfoFactory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> storeProvider) {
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
