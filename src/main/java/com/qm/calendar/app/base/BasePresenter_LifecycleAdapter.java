/*
 * Dispatches lifecycle events to a BasePresenter without reflection. Only ON_DESTROY is handled,
 * and it calls the presenter's onDestroy with the owner.
 */
package com.qm.calendar.app.base;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    final BasePresenter presenter;

    BasePresenter_LifecycleAdapter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                                      MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The presenter has no handler for every event, so the any-event pass does nothing.
        if (onAny) return;
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, onDestroy runs only if the logger approves; without one it
            // always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                presenter.onDestroy(owner);
            }
        }
    }

}
