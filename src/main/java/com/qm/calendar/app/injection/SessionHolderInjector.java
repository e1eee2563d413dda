/*
 * Static setters that store Lazy handles in a SessionHolder's package-private fields.
 * SessionHolderFactory.newInstance calls each one once after construction; no null check is made.
 */
package com.qm.calendar.app.injection;

import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.RequestComposer;

import dagger.Lazy;

public final class SessionHolderInjector {

  public static void setRequestComposer(SessionHolder instance,
                             Lazy<RequestComposer> requestComposerProvider) {
    instance.requestComposerProvider = requestComposerProvider;
  }

  public static void setStore(SessionHolder instance,
                             Lazy<PreferencesHelper> storeProvider) {
    instance.storeProvider = storeProvider;
  }

}
