/*
 * Supplies preferences and a request composer through the core component interface. Each is
 * resolved from a Lazy set by SessionHolderInjector, on the first request for it.
 */
package com.qm.calendar.app.injection;

import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.core.view.CoreComponent;

import dagger.Lazy;

public class SessionHolder implements CoreComponent {

  Lazy<PreferencesHelper> storeProvider;

  Lazy<RequestComposer> requestComposerProvider;

  public SessionHolder() {
  }


  @Override
  public synchronized PreferencesHelper getPreferences() {
    return storeProvider.get();
  }

  @Override
  public RequestComposer getRequestComposer() {
    return requestComposerProvider.get();
  }
}
