/*
 * Factory that builds a fresh AppStorageDirs on every get(), reading the Context from its provider
 * at that moment; nothing is cached.
 */
package com.qm.calendar.app.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStorageDirsFactory implements Factory<AppStorageDirs> {
  private final Provider<Context> contextProvider;

  public AppStorageDirsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStorageDirs get() {
    return provide();
  }

  public AppStorageDirs provide() {
    return newInstance(contextProvider);
  }

  public static AppStorageDirs newInstance(Provider<Context> contextProvider) {
    // The provider is read once per instance, so each AppStorageDirs holds the Context current at
    // its creation.
    return new AppStorageDirs(contextProvider.get());
  }

  public static AppStorageDirsFactory create(Provider<Context> contextProvider) {
    return new AppStorageDirsFactory(contextProvider);
  }
}
