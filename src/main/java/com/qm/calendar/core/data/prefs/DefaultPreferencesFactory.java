package com.qm.calendar.core.data.prefs;

import android.content.Context;

public final class DefaultPreferencesFactory implements dagger.a.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  public DefaultPreferencesFactory(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public DefaultPreferences provideInstance() {
    // Reads the context provider on each call, so every provideInstance returns a new
    // DefaultPreferences.
    return newInstance(contextProvider);
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static DefaultPreferencesFactory create(javax.a.a_2<Context> contextProvider) {
    return new DefaultPreferencesFactory(contextProvider);
  }

  /**
   * The context comes from contextProvider.get() at call time, not when the factory is built.
   */
  public static DefaultPreferences newInstance(javax.a.a_2<Context> contextProvider) {
    return new DefaultPreferences(contextProvider.get());
  }
}
