/*
 * Dagger-style factory whose get(), provideInstance() and static create() each return a new
 * DefaultErrorHandler; only the factory itself is shared.
 */
package com.qm.calendar.core.error;

import dagger.internal.Factory;

public final class DefaultErrorHandlerFactory implements Factory {
  private static final DefaultErrorHandlerFactory INSTANCE = new DefaultErrorHandlerFactory();

  public static DefaultErrorHandler create() {
    return new DefaultErrorHandler();
  }

  public static DefaultErrorHandlerFactory getInstance() {
    return INSTANCE;
  }

  public DefaultErrorHandler provideInstance() {
    return create();
  }

  @Override
  public Object get() {
    return provideInstance();
  }
}
