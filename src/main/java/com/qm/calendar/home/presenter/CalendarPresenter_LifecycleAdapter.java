/*
 * Routes lifecycle events to CalendarPresenter. ON_CREATE calls onCreate and ON_DESTROY calls
 * onDestroy, each only if the logger, when one is given, approves the call. All other events do
 * nothing.
 */
package com.qm.calendar.home.presenter;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class CalendarPresenter_LifecycleAdapter implements GeneratedAdapter {
  final CalendarPresenter mReceiver;

  CalendarPresenter_LifecycleAdapter(CalendarPresenter receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger _logger) {
    boolean _hasLogger = _logger != null;
    // The presenter has no any-event handlers, so these dispatches return at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!_hasLogger || _logger.approveCall("onDestroy", 2)) {
        mReceiver.onDestroy(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!_hasLogger || _logger.approveCall("onCreate", 1)) {
        mReceiver.onCreate();
      }
      return;
    }
  }
}
