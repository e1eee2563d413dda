/*
 * Creates SessionHolder instances. newInstance builds an empty holder and gives it both
 * dependencies through SessionHolderInjector, so the holder is complete before it is returned.
 * create builds the factory itself, and get delegates through createSessionHolder to newInstance.
 */
package com.qm.calendar.app.injection;

import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.RequestComposer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() returns a new SessionHolder. Both providers pass through DoubleCheck.lazy unresolved.
 */
public final class SessionHolderFactory implements Factory {
  private final Provider<RequestComposer> requestComposerProvider;

  private final Provider<PreferencesHelper> storeProvider;

  /**
   * Keeps both providers as given; neither is called here.
   */
  public SessionHolderFactory(Provider<RequestComposer> requestComposerProvider,
                              Provider<PreferencesHelper> storeProvider) {
    this.requestComposerProvider = requestComposerProvider;
    this.storeProvider = storeProvider;
  }

  public static SessionHolder newInstance(Provider<RequestComposer> requestComposerProvider,
                                         Provider<PreferencesHelper> storeProvider) {
    // Both fields stay null until the two setter calls below, so the holder must not be used
    // before they run.
    SessionHolder instance = new SessionHolder();
    SessionHolderInjector.setRequestComposer(instance, DoubleCheck.lazy(requestComposerProvider));
    SessionHolderInjector.setStore(instance, DoubleCheck.lazy(storeProvider));
    return instance;
  }

  public static SessionHolderFactory create(Provider<RequestComposer> requestComposerProvider,
                                            Provider<PreferencesHelper> storeProvider) {
    return new SessionHolderFactory(requestComposerProvider, storeProvider);
  }

  /**
   * Arguments keep the constructor's order: request composer provider first, store second.
   */
  public SessionHolder createSessionHolder() {
    return newInstance(requestComposerProvider, storeProvider);
  }

  @Override
  public SessionHolder get() {
    return createSessionHolder();
  }
}
