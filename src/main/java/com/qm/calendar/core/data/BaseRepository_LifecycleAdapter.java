package com.qm.calendar.core.data;

import android.arch.lifecycle.c_2;
import android.arch.lifecycle.d_2;
import android.arch.lifecycle.g;
import android.arch.lifecycle.k;

public class BaseRepository_LifecycleAdapter implements c_2 {
  final BaseRepository repository;

  BaseRepository_LifecycleAdapter(BaseRepository repository) {
    this.repository = repository;
  }

  @Override
  public void callMethods(g owner, d_2.a_2 event,
      boolean onAny, k logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny are ignored; without a logger ON_DESTROY always reaches the repository.
    if (onAny) {
      return;
    }
    if (event == d_2.a_2.ON_DESTROY) {
      if (!hasLogger || logger.a("onDestroy", 2)) {
        repository.onDestroy(owner);
      }
    }
  }

  /**
   * Calls onDestroy directly, with none of the onAny or logger checks in callMethods.
   */
  public static void dispatchOnDestroy(BaseRepository repository, g owner) {
       repository.onDestroy(owner);
  }
}
