/*
 * Static setters that assign the Lazy application and request composer fields of a ToastMessenger.
 * ToastMessengerFactory.newInstance calls each one once after construction.
 */
package com.qm.calendar.app.injection;

import android.app.Application;

import com.qm.calendar.core.rx.RequestComposer;

import dagger.Lazy;

public final class ToastMessengerInjector {

  public static void setApplication(ToastMessenger instance, Lazy<Application> applicationProvider) {
    instance.applicationProvider = applicationProvider;
  }

  public static void setRequestComposer(ToastMessenger instance,
                             Lazy<RequestComposer> requestComposerProvider) {
    instance.requestComposerProvider = requestComposerProvider;
  }
}
