/*
 * create() returns one shared factory. Each get() or provideMainThreadExecutor call constructs a
 * fresh MainThreadExecutor, which it can do because it is in the same package as the executor's
 * package-private constructor.
 */
package com.qm.calendar.core.executor;

import dagger.internal.Factory;

public final class MainThreadExecutorFactory implements Factory {
  private static final MainThreadExecutorFactory INSTANCE = new MainThreadExecutorFactory();

  public MainThreadExecutor getExecutor() {
    return provideMainThreadExecutor();
  }

  @Override
  public Object get() {
    return getExecutor();
  }

  public static MainThreadExecutorFactory create() {
    return INSTANCE;
  }

  public static MainThreadExecutor provideMainThreadExecutor() {
    return new MainThreadExecutor();
  }
}
