/*
 * Dagger factory that builds a new Gson on each get by calling AppModule.provideGson through a
 * null-checked proxy.
 */
package com.qm.calendar.app.c;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static Gson provideGson(AppModule instance) {
    return proxyProvideGson(instance);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson proxyProvideGson(AppModule instance) {
    // If provideGson returns null, this fails with NullPointerException carrying the given
    // message, so the null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
