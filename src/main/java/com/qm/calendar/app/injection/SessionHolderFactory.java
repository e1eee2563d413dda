package com.qm.calendar.app.injection;

import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.RequestComposer;

import dagger.a.b_2;
import dagger.a.c_2;

/**
 * Every get() returns a new SessionHolder. Both providers pass through b_2.b unresolved.
 */
public final class SessionHolderFactory implements c_2 {
  private final javax.a.a_2<RequestComposer> userProvider;

  private final javax.a.a_2<PreferencesHelper> storeProvider;

  public SessionHolderFactory(javax.a.a_2<RequestComposer> userProvider,
                              javax.a.a_2<PreferencesHelper> storeProvider) {
    this.userProvider = userProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Neither provider's get() runs here, so building the holder does not yet create preferences or
   * the composer.
   */
  public static SessionHolder newInstance(javax.a.a_2<RequestComposer> userProvider,
                                         javax.a.a_2<PreferencesHelper> storeProvider) {
    SessionHolder instance = new SessionHolder();
    SessionHolderInjector.setUser(instance, b_2.b(userProvider));
    SessionHolderInjector.setStore(instance, b_2.b(storeProvider));
    return instance;
  }

  public static SessionHolderFactory create(javax.a.a_2<RequestComposer> userProvider,
                                            javax.a.a_2<PreferencesHelper> storeProvider) {
    return new SessionHolderFactory(userProvider, storeProvider);
  }

  /**
   * Arguments keep the constructor's order: user provider first, store second.
   */
  public SessionHolder createSessionHolder() {
    return newInstance(userProvider, storeProvider);
  }

  @Override
  public SessionHolder get() {
    return createSessionHolder();
  }
}
