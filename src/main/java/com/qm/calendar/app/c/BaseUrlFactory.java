/*
 * Dagger factory for the base URL. get passes through provideBaseUrl and proxyProvideBaseUrl,
 * which null-checks AppModule.provideBaseUrl.
 */
package com.qm.calendar.app.c;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory {
  private final AppModule module;

  public BaseUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static String provideBaseUrl(AppModule instance) {
    return proxyProvideBaseUrl(instance);
  }

  public static BaseUrlFactory create(AppModule module) {
    return new BaseUrlFactory(module);
  }

  public static String proxyProvideBaseUrl(AppModule instance) {
    // checkNotNull throws NullPointerException with this message on null, which cannot happen
    // while provideBaseUrl passes a non-null default.
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
