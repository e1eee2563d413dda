/*
 * Routes lifecycle events to BaseModule: the ON_ANY pass does nothing, and an ON_DESTROY event
 * calls the module's onDestroy with the owner, gated by the optional call logger.
 */
package com.qm.calendar.core.data;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BaseModule_LifecycleAdapter implements GeneratedAdapter {
  final BaseModule module;

  BaseModule_LifecycleAdapter(BaseModule module) {
    this.module = module;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // BaseModule has no ON_ANY handler; every event other than ON_DESTROY also falls through
    // without a call.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With no logger onDestroy always runs; with one, only when approveCall("onDestroy", 2) returns true.
      if (!hasLogger || logger.approveCall("onDestroy", 2)) {
        module.onDestroy(owner);
      }
    }
  }
}
