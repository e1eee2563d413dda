/*
 * Creates ToastMessenger instances for injection. Each get() goes through createToastMessenger to
 * newInstance, which builds an empty messenger and sets its two Lazy fields through
 * ToastMessengerInjector.
 */
package com.qm.calendar.app.injection;

import android.app.Application;

import com.qm.calendar.core.rx.RequestComposer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Keeps the two providers unresolved between calls; every get() returns a new messenger.
 */
public final class ToastMessengerFactory
    implements Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<RequestComposer> requestComposerProvider;

  /**
   * Stores the providers without calling them.
   */
  public ToastMessengerFactory(Provider<Application> applicationProvider,
                               Provider<RequestComposer> requestComposerProvider) {
    this.applicationProvider = applicationProvider;
    this.requestComposerProvider = requestComposerProvider;
  }

  /**
   * Both providers pass through DoubleCheck.lazy. The application is not fetched until a message is actually
   * shown.
   */
  public static ToastMessenger newInstance(Provider<Application> applicationProvider,
                                          Provider<RequestComposer> requestComposerProvider) {
    // Both fields stay null until the two setters below have run.
    ToastMessenger instance = new ToastMessenger();
    ToastMessengerInjector.setApplication(instance, DoubleCheck.lazy(applicationProvider));
    ToastMessengerInjector.setRequestComposer(instance, DoubleCheck.lazy(requestComposerProvider));
    return instance;
  }

  /**
   * Static constructor for the factory itself, not for a messenger.
   */
  public static ToastMessengerFactory create(Provider<Application> applicationProvider,
                                            Provider<RequestComposer> requestComposerProvider) {
    return new ToastMessengerFactory(applicationProvider, requestComposerProvider);
  }

  /**
   * Arguments keep the constructor's order: application provider first, request composer provider second.
   */
  public ToastMessenger createToastMessenger() {
    return newInstance(applicationProvider, requestComposerProvider);
  }

  @Override
  public ToastMessenger get() {
    return createToastMessenger();
  }
}
