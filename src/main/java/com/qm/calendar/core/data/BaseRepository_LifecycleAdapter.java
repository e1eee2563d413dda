/*
 * Dispatches lifecycle events to BaseRepository: only ON_DESTROY, outside the ON_ANY pass, reaches
 * the repository's onDestroy, subject to the logger's approval when a logger is given.
 */
package com.qm.calendar.core.data;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BaseRepository_LifecycleAdapter implements GeneratedAdapter {
  final BaseRepository repository;

  BaseRepository_LifecycleAdapter(BaseRepository repository) {
    this.repository = repository;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 2)) {
        repository.onDestroy(owner);
      }
    }
  }

  /**
   * Calls onDestroy directly, with no event check and no logger gate.
   */
  public static void dispatchOnDestroy(BaseRepository repository, LifecycleOwner owner) {
       repository.onDestroy(owner);
  }
}
