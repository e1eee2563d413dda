package com.qm.calendar.app.injection;

import android.app.Application;

import com.qm.calendar.core.rx.RequestComposer;

/**
 * Sets ToastMessenger's package-private fields. Both start null until these setters run.
 */
public final class ToastMessengerInjector {

  public static void setApplication(ToastMessenger instance, dagger.Lazy<Application> applicationProvider) {
    instance.applicationProvider = applicationProvider;
  }

  public static void setRequestComposer(ToastMessenger instance,
                             dagger.Lazy<RequestComposer> requestComposerProvider) {
    instance.requestComposerProvider = requestComposerProvider;
  }
}
