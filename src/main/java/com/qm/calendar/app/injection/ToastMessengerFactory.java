package com.qm.calendar.app.injection;

import android.app.Application;

import com.qm.calendar.core.rx.RequestComposer;

import dagger.a.b_2;
import dagger.a.c_2;

/**
 * Every get() returns a new ToastMessenger rather than a shared one.
 */
public final class ToastMessengerFactory
    implements c_2 {
  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<RequestComposer> userProvider;

  public ToastMessengerFactory(javax.a.a_2<Application> applicationProvider,
                               javax.a.a_2<RequestComposer> userProvider) {
    this.applicationProvider = applicationProvider;
    this.userProvider = userProvider;
  }

  /**
   * Both providers pass through b_2.b. The application is not fetched until a message is actually
   * shown.
   */
  public static ToastMessenger newInstance(javax.a.a_2<Application> applicationProvider,
                                          javax.a.a_2<RequestComposer> userProvider) {
    ToastMessenger instance = new ToastMessenger();
    ToastMessengerInjector.setApplication(instance, b_2.b(applicationProvider));
    ToastMessengerInjector.setUser(instance, b_2.b(userProvider));
    return instance;
  }

  public static ToastMessengerFactory create(javax.a.a_2<Application> applicationProvider,
                                            javax.a.a_2<RequestComposer> userProvider) {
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
