package com.qm.calendar.core.data;

import android.arch.lifecycle.c_2;
import android.arch.lifecycle.d_2;
import android.arch.lifecycle.g;
import android.arch.lifecycle.k;

public class BaseModule_LifecycleAdapter implements c_2 {
  final BaseModule module;

  BaseModule_LifecycleAdapter(BaseModule module) {
    this.module = module;
  }

  @Override
  public void callMethods(g owner, d_2.a_2 event,
      boolean onAny, k logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny are ignored, and only ON_DESTROY reaches the module.
    if (onAny) {
      return;
    }
    if (event == d_2.a_2.ON_DESTROY) {
      // With no logger onDestroy always runs; with one, only when a("onDestroy", 2) returns true.
      if (!hasLogger || logger.a("onDestroy", 2)) {
        module.onDestroy(owner);
      }
    }
  }
}
