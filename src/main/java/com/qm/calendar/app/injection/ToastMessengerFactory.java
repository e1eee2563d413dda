package com.qm.calendar.app.injection;

import android.app.Application;

import com.qm.calendar.core.rx.RequestComposer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Every get() returns a new ToastMessenger rather than a shared one.
 */
public final class ToastMessengerFactory
    implements Factory {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<RequestComposer> userProvider;

  public ToastMessengerFactory(javax.inject.Provider<Application> applicationProvider,
                               javax.inject.Provider<RequestComposer> userProvider) {
    this.applicationProvider = applicationProvider;
    this.userProvider = userProvider;
  }

  /**
   * Both providers pass through DoubleCheck.lazy. The application is not fetched until a message is actually
   * shown.
   */
  public static ToastMessenger newInstance(javax.inject.Provider<Application> applicationProvider,
                                          javax.inject.Provider<RequestComposer> userProvider) {
    ToastMessenger instance = new ToastMessenger();
    ToastMessengerInjector.setApplication(instance, DoubleCheck.lazy(applicationProvider));
    ToastMessengerInjector.setUser(instance, DoubleCheck.lazy(userProvider));
    return instance;
  }

  public static ToastMessengerFactory create(javax.inject.Provider<Application> applicationProvider,
                                            javax.inject.Provider<RequestComposer> userProvider) {
    return new ToastMessengerFactory(applicationProvider, userProvider);
  }

  /**
   * Arguments keep the constructor's order: application provider first, user provider second.
   */
  public ToastMessenger createToastMessenger() {
    return newInstance(applicationProvider, userProvider);
  }

  @Override
  public ToastMessenger get() {
    return createToastMessenger();
  }
}
