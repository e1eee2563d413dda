/*
 * A Dagger-style factory: create() always returns one shared factory instance, but each get() or
 * provideFastCatExecutor call builds a new FastCatExecutor, so executors are not shared through
 * it.
 */
package com.qm.calendar.core.executor;

import dagger.internal.Factory;

public final class FastCatExecutorFactory implements Factory {
  private static final FastCatExecutorFactory INSTANCE = new FastCatExecutorFactory();

  public FastCatExecutor getExecutor() {
    return provideFastCatExecutor();
  }

  @Override
  public Object get() {
    return getExecutor();
  }

  public static FastCatExecutorFactory create() {
    return INSTANCE;
  }

  public static FastCatExecutor provideFastCatExecutor() {
    return new FastCatExecutor();
  }
}
