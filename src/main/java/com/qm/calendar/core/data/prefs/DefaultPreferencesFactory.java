/*
 * Dagger-style factory for DefaultPreferences; get() and provideInstance() both go through
 * newInstance, and create() wraps a Context provider.
 */
package com.qm.calendar.core.data.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultPreferencesFactory implements Factory {
  private final Provider<Context> contextProvider;

  public DefaultPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public DefaultPreferences provideInstance() {
    return newInstance(contextProvider);
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static DefaultPreferencesFactory create(Provider<Context> contextProvider) {
    return new DefaultPreferencesFactory(contextProvider);
  }

  /**
   * Each call asks the provider for a Context and builds a new DefaultPreferences; nothing is
   * cached between calls.
   */
  public static DefaultPreferences newInstance(Provider<Context> contextProvider) {
    return new DefaultPreferences(contextProvider.get());
  }
}
